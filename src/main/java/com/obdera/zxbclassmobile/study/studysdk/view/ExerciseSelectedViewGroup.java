/*
 * Builds and drives the option list of a single-choice exercise: each option becomes an inflated
 * row whose label is an ExerciseSelectedView, and a click marks it selected and broadcasts the
 * choice on the EventBus under "EXERCISE_EVENT_TYPE". bindGroup is the entry point for reuse,
 * resetting rows and both maps before setItems sorts options by name and adds one coloured row per
 * option. The state these methods share is the index-to-label map, the selection map and the
 * container position copied into every event. Static helpers render stems, fill-in-the-blank text
 * and the result badge.
 */
package com.obdera.zxbclassmobile.study.studysdk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.widget.FillBlankView;
import com.obdera.zxbclassmobile.study.studysdk.model.ExerciseAnswerState;
import com.obdera.zxbclassmobile.study.studysdk.html.HtmlRichText;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity;
import com.pritaren.commonlib.utils.DensityUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ExerciseSelectedViewGroup extends LinearLayout {
    private HashMap<Integer, ExerciseSelectedView> itemViews = new HashMap<>();    //ABCD选项
    /**
     * Only true is ever stored and the click handler keeps at most one entry, so
     * postSelectedAnswer effectively reads the single current choice.
     */
    private HashMap<ExerciseSelectedView, Boolean> selectedViews = new HashMap<>();    //选中的选项
    private Context context;
    private boolean editable = false;
    /**
     * Stays -1 until setAnswerContainer or bindGroup sets it, in which case posted events carry
     * index -1 and total 0.
     */
    private int answerContainer = -1; //容器的位置

    public ExerciseSelectedViewGroup(Context context) {
        super(context);
        this.context = context;
    }


    public ExerciseSelectedViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ExerciseSelectedViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Rows are appended without removing existing ones, so callers reuse the group through
     * bindGroup, which clears first. Options are sorted on a copy, leaving the caller's list order
     * alone. A null list returns after only recording editable.
     */
    public void setItems(boolean editable, String rightAnswer, String selectedAnswer, List<ExerciseSelectEntity> itemList) {
        this.editable = editable;
        if (itemList == null) {
            return;
        }
        List<ExerciseSelectEntity> sort = new ArrayList<>();
        sort.addAll(itemList);
        sortItems(sort);
        for (int i = 0; i < sort.size(); i++) {
            ExerciseSelectEntity item = sort.get(i);
            // Colouring applies only in editable mode: with no answer every row is default; with a
            // right answer only the matching row turns right (4); with a wrong answer only the
            // chosen row turns wrong (3) and the correct option stays unmarked. For example, right
            // "B" and selected "C" gives A, B, D default and C wrong, by exact string match on
            // option names.
            if (editable) {
                String itemName = item.getItemName();
                if (TextUtils.isEmpty(selectedAnswer)) {
                    addItemView(true, 1, i, item);
                } else {
                    if (selectedAnswer.equals(rightAnswer)) { //选的答案对了
                        if (selectedAnswer.equals(itemName)) {
                            addItemView(true, 4, i, item);
                        } else {
                            addItemView(true, 1, i, item);
                        }
                    } else {//选的答案不对，显示选的答案不对
                        if (itemName.equals(selectedAnswer)) {
                            addItemView(true, 3, i, item);
                        } else {
                            addItemView(true, 1, i, item);
                        }
                    }
                }
            } else {
                addItemView(false, 1, i, item);
            }
        }
    }

    /**
     * 提交所选的答案
     *
     * @return selectedText
     */
    public String postSelectedAnswer() {
        // Posts under the tag "EXERCISE_EVENT_TYPE" with index = answerContainer and total =
        // answerContainer + 1, so position 2 posts index 2 and total 3. Score is always 1. Returns
        // the chosen option's name, or "" when nothing is chosen or its text is empty.
        String selectedText = "";
        // Since the selection map holds at most one view, the loop looks only at that one; if its
        // label text is empty no event is posted at all and "" is returned.
        if (!selectedViews.isEmpty()) {
            for (Map.Entry<ExerciseSelectedView, Boolean> entry : selectedViews.entrySet()) {
                ExerciseSelectedView answerView = entry.getKey();
                ExerciseSelectEntity selectAnswer = (ExerciseSelectEntity) answerView.getTag();
                if (!TextUtils.isEmpty(answerView.getText().toString())) {
                    selectedText = answerView.getText().toString();
                    ExerciseAnswerState itemShoppingCarViewModel = new ExerciseAnswerState();
                    itemShoppingCarViewModel.index = answerContainer;
                    itemShoppingCarViewModel.total = answerContainer + 1;
                    itemShoppingCarViewModel.answered = true;
                    itemShoppingCarViewModel.score = 1;
                    itemShoppingCarViewModel.selectEntity = selectAnswer;
                    EventBus.getDefault().post(itemShoppingCarViewModel, "EXERCISE_EVENT_TYPE");
                    break;
                }
            }
        } else {
            // With nothing selected an unanswered event is still posted, without a selectEntity.
            ExerciseAnswerState itemShoppingCarViewModel = new ExerciseAnswerState();
            itemShoppingCarViewModel.index = answerContainer;
            itemShoppingCarViewModel.total = answerContainer + 1;
            itemShoppingCarViewModel.score = 1;
            itemShoppingCarViewModel.answered = false;
            EventBus.getDefault().post(itemShoppingCarViewModel, "EXERCISE_EVENT_TYPE");
        }

        return selectedText;
    }

    public void addItemView(boolean editable, int type, int arraysIndex, ExerciseSelectEntity item) {
        View exerciseview = LayoutInflater.from(context).inflate(R.layout.answer_select_view, null, false);
        // Inserting at arraysIndex keeps rows in sorted order because setItems adds them in
        // ascending index after the group was emptied.
        addView(exerciseview, arraysIndex);
        ExerciseSelectedView answerView = exerciseview.findViewById(R.id.tv_answer);
        TextView tvSelectContent = exerciseview.findViewById(R.id.tv_select_content);
        answerView.setTag(item);
        answerView.setType(type);
        // The option value is rendered as rich text beside the label, while the label shows the
        // option name that setItems and postSelectedAnswer work with.
        HtmlRichText.setRichText(item.getItemValue(), tvSelectContent, null);
        answerView.setText(item.getItemName());
        answerView.setEnabled(editable ? false : true);
        answerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the already selected label keeps it selected; clicking another resets
                // the old one to type 1, clears the map and selects the new one; with nothing
                // selected the clicked label is simply selected. Every click, repeats included,
                // posts the current choice.
                if (selectedViews.size() == 1) {
                    for (Map.Entry<ExerciseSelectedView, Boolean> entry : selectedViews.entrySet()) {
                        ExerciseSelectedView listAnswerView = entry.getKey();
                        Boolean isSelected = entry.getValue();
                        if (!isSelected || answerView.equals(listAnswerView)) {
                            answerView.setType(2);
                            selectedViews.put(answerView, true);
                        } else {
                            listAnswerView.setType(1);
                            selectedViews.clear();
                            answerView.setType(2);
                            selectedViews.put(answerView, true);
                        }
                    }
                } else {
                    answerView.setType(2);
                    selectedViews.put(answerView, true);
                }
                postSelectedAnswer();
            }
        });
        itemViews.put(arraysIndex, answerView);
    }

    public void setAnswerContainer(int answerContainer) {
        this.answerContainer = answerContainer;
    }


    /**
     * Sorts the given list in place with a collator for Locale.CHINA on option names, so labels
     * such as "A" to "D" come out in alphabetical order whatever order they arrived in.
     */
    public void sortItems(List<ExerciseSelectEntity> itemList) {
        Comparator<Object> comparator = Collator.getInstance(Locale.CHINA);
        Collections.sort(itemList, (o1, o2) -> compareByName(comparator, o1, o2));
    }

    /**
     * 排序
     */
    private static int compareByName(Comparator<Object> comparator, ExerciseSelectEntity o1, ExerciseSelectEntity o2) {
        return comparator.compare(o1.getItemName(), o2.getItemName());
    }


    /**
     * 重绘ViewGroup
     */
    public static void bindGroup(ExerciseSelectedViewGroup selectedViewGroup, boolean editable, String rightAnswer, String userAnswer, List<ExerciseSelectEntity> itemList,int position) {
        // Order matters: the position is set first, then rows and both maps are cleared so no
        // stale row or selection survives, and only then are new rows added.
        selectedViewGroup.setAnswerContainer(position);
        selectedViewGroup.removeAllViews();
        selectedViewGroup.selectedViews.clear();
        selectedViewGroup.itemViews.clear();
        selectedViewGroup.setItems(editable, rightAnswer, userAnswer, itemList);
    }

    public static void renderContent(TextView textView, String topicContent) {
        if (!TextUtils.isEmpty(topicContent)) {
            HtmlRichText.setRichText(topicContent, textView, null);
        }
    }

    public static void renderFillBlank(FillBlankView textView, String topicContent, String userAnswer, boolean isCorrecting, int type) {
        if (!TextUtils.isEmpty(topicContent)) {
            // The list always holds exactly one entry: the user's answer once marked, otherwise
            // "", and the last argument is true only while not marked.
            List<String> userAnswerList = new ArrayList<>();
            if (isCorrecting) {
                userAnswerList.add(userAnswer);
            } else {
                userAnswerList.add("");
            }
            HtmlRichText.setRichText(topicContent, textView, null, userAnswerList, type, !isCorrecting);
        }
    }

    /**
     * Types 1 and 2 show right or wrong from correct alone; types 3 and 4 do so only when
     * isCorrecting is 1, otherwise showing the submitted text with the background left unchanged.
     * Any other type leaves the view untouched.
     */
    public static void showResultText(TextView resultView, int correct, int isCorrecting, int topicType) {
        switch (topicType) {
            case 1:
            case 2:
                if (correct == 1) {
                    resultView.setText("回答正确");
                    resultView.setBackground(DensityUtils.getDrawable(R.drawable.btn_doin_shape));
                } else {
                    resultView.setText("回答错误");
                    resultView.setBackground(DensityUtils.getDrawable(R.drawable.btn_red_shape));
                }
                break;
            case 3:
            case 4:
                if (isCorrecting == 1) {
                    if (correct == 1) {
                        resultView.setText("回答正确");
                        resultView.setBackground(DensityUtils.getDrawable(R.drawable.btn_doin_shape));
                    } else {
                        resultView.setText("回答错误");
                        resultView.setBackground(DensityUtils.getDrawable(R.drawable.btn_red_shape));
                    }
                } else {
                    resultView.setText("已提交");
                }

                break;
        }
    }

    /**
     * Types 1 and 2 show the view, 3 and 4 hide it with GONE, and other types keep the current
     * visibility.
     */
    public static void setResultVisibility(View view, int topicType) {
        switch (topicType) {
            case 1:
            case 2:
                view.setVisibility(VISIBLE);
                break;
            case 3:
            case 4:
                view.setVisibility(GONE);
                break;
        }
    }


}
