package com.pritaren.commonlib.binding;

/**
 * A {@link ClickAction} handed to a layout through data binding; {@link #perform()} runs it.
 *
 * @param <T> the value type of the bound view (unused by plain clicks)
 */
public class GuardedAction<T> {

    private final ClickAction action;

    public GuardedAction(ClickAction action) {
        this.action = action;
    }

    public void perform() {
        if (action != null) {
            action.call();
        }
    }
}
