/*
 * Renders a question containing blank ranges and lets the user type into them. setQuestion colours
 * each AnswerRange in the caller's SpannableStringBuilder and either attaches a BlankSpan per
 * blank for practice or writes the supplied answers straight in. Tapping a BlankSpan opens a
 * bottom PopupWindow with an EditText; submitting calls fillBlank, which rewrites the text and
 * shifts the later ranges, then posts an ExerciseAnswerState on EventBus. position, set through
 * setPosition, becomes the posted index.
 */
package com.obdera.zxbclassmobile.app.widget;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdera.framework.utils.CollectionUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.entites.AnswerRange;
import com.obdera.zxbclassmobile.study.studysdk.model.ExerciseAnswerState;
import com.pritaren.commonlib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FillBlankView extends RelativeLayout {
    private SpannableStringBuilder contentText;
    /**
     * One range per blank in text order; fillBlank keeps them in step with contentText as answers
     * change its length.
     */
    private List<AnswerRange> answerRanges;
    /**
     * One entry per blank, empty until filled; entries hold answers with every space removed.
     */
    private List<String> answerList;
    private TextView contentView;
    private Context context;
    int position;

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_fill_blank, this);
        contentView = findViewById(R.id.tv_content);
    }

    public TextView getTvContent(){
        return contentView;
    }

    public void setQuestion(SpannableStringBuilder contentSSB,
                            List<AnswerRange> answerRanges,
                            List<String> answerList,
                            int blankTextColor,boolean isPractice) {
        // Empty content or no ranges leaves the view unchanged. The builder and range list are
        // kept by reference and changed in place by later fills.
        if (!TextUtils.isEmpty(contentSSB) && answerRanges != null && !answerRanges.isEmpty()) {
            contentText = contentSSB;
            this.answerRanges = answerRanges;
            for (AnswerRange range : this.answerRanges) {
                //给填空区域填充颜色
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, blankTextColor));
                contentText.setSpan(colorSpan, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Sized to the range count so BlankSpan and fillBlank can index it by blank number.
            this.answerList = new ArrayList<>();
            for (int i = 0; i < this.answerRanges.size(); i++) {
                this.answerList.add("");
            }
            if (isPractice) {
                for (int i = 0; i < this.answerRanges.size(); i++) {
                    AnswerRange range = this.answerRanges.get(i);
                    BlankSpan blankSpan = new BlankSpan(i);
                    contentText.setSpan(blankSpan, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // This is the parameter, not the field; it must not hold more entries than there
                // are ranges, since fillBlank indexes both lists by the same number.
                if(!CollectionUtils.isEmpty(answerList)){
                    for (int i = 0; i < answerList.size(); i++) {
                        fillBlank(Html.fromHtml(answerList.get(i)).toString().trim(), i);
                    }
                }
            }
            // LinkMovementMethod is what routes taps to the ClickableSpan blanks.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(contentText);
        }
    }

    private void fillBlank(String answer, int position) {
        // Example: blanks at [4,8) and [12,16); filling blank 0 with "cat" inserts "  cat  " (7
        // chars), the new range is [4,11), stepLen is 11-8 = 3, and blank 1 moves to [15,19).
        String blankAnswer = "  " + answer + "  ";
        AnswerRange oldRange = answerRanges.get(position);
        contentText.replace(oldRange.start, oldRange.end, blankAnswer);
        AnswerRange newRange = new AnswerRange(oldRange.start, oldRange.start + blankAnswer.length());
        answerRanges.set(position, newRange);
        contentText.setSpan(new UnderlineSpan(), newRange.start, newRange.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Strips every space, so "a b" is stored as "ab" while the text shows "  a b  ".
        answerList.set(position, blankAnswer.replace(" ", ""));
        contentView.setText(contentText);
        // Only later-indexed blanks are shifted, which relies on the ranges being ordered by their
        // start in the text.
        for (int i = 0; i < answerRanges.size(); i++) {
            if (i > position) {
                AnswerRange range = answerRanges.get(i);
                int length = range.end - range.start;
                int stepLen = newRange.end - oldRange.end;
                AnswerRange newR = new AnswerRange(range.start + stepLen, range.start + stepLen + length);
                answerRanges.set(i, newR);
            }
        }
    }

    public static void setViewPosition(FillBlankView view, int position) {
        view.setPosition(position);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<String> getAnswerList(){
        return answerList;
    }

    class BlankSpan extends ClickableSpan {
        private int blankIndex;

        public BlankSpan(int blankIndex) {
            this.blankIndex = blankIndex;
        }

        @Override
        public void onClick(View widget) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_input, null);
            final EditText editText = view.findViewById(R.id.et_answer);
            Button button = view.findViewById(R.id.btn_fill_blank);
            // Pre-fills the editor with this blank's stored answer and places the cursor at its
            // end.
            String text = answerList.get(blankIndex);
            if (!TextUtils.isEmpty(text)) {
                editText.setText(text);
                editText.setSelection(text.length());
            }
            // A 40dp full-width popup pinned to the bottom, focusable so the EditText can take
            // keyboard input, with the window resized for the soft keyboard.
            PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(40f));
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new PaintDrawable());
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            button.setOnClickListener(v -> submitAnswer(editText,popupWindow,v));
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard, which shows it when it was hidden.
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        /**
         * Writes the typed text into the blank, then posts an ExerciseAnswerState tagged
         * EXERCISE_EVENT_TYPE whose index is position and total position+1, with answered true
         * when the answer list is non-empty, and closes the popup in both branches.
         */
        private void submitAnswer(EditText editText,PopupWindow popupWindow,View v) {
            String editAnswer = editText.getText().toString();
            fillBlank(editAnswer, blankIndex);
            if (getAnswerList() != null && getAnswerList().size() > 0) {
                int total = position+1;
                ExerciseAnswerState state = new ExerciseAnswerState();
                state.index = position;
                state.total = total;
                state.answered = true;
                state.score = 2;
                state.setSelectedOptions(getAnswerList());
                EventBus.getDefault().post(state, "EXERCISE_EVENT_TYPE");
                popupWindow.dismiss();
            } else {
                int total = position+1;
                ExerciseAnswerState state = new ExerciseAnswerState();
                state.index = position;
                state.total = total;
                state.score = 2;
                state.answered = false;
                state.setSelectedOptions(getAnswerList());
                EventBus.getDefault().post(state, "EXERCISE_EVENT_TYPE");
                popupWindow.dismiss();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
