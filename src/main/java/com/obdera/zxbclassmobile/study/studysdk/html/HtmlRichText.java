/*
 * Turns a question stem written in HTML into styled text for a TextView or a FillBlankView. The
 * parsed text is flattened to a plain string, so sub, sup, u and b tags are first rewritten as
 * marker text, and removeTags later turns each marked pair into a span and deletes the markers.
 * Images become placeholder characters whose offsets are recorded. ExerciseImageGetter loads them
 * afterwards, and applyImageSpan puts a CenteredImageSpan on each placeholder and sets the text
 * again. The FillBlankView path also replaces each #tiankongkuang# marker with an underscore blank
 * and passes the ranges to the view.
 */
package com.obdera.zxbclassmobile.study.studysdk.html;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.widget.TextView;

import com.obdera.framework.utils.CollectionUtils;
import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.entites.AnswerRange;
import com.obdera.zxbclassmobile.app.widget.FillBlankView;
import com.pritaren.commonlib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 试题题干富文本显示
 *
 */
public class HtmlRichText {

    /**
     * Nothing happens for an empty stem or a null view. The listener is called at most once, for
     * the last image to load, and never when the stem has no img tag.
     */
    public static void setRichText(String stem, final TextView contentView,
                                   ExerciseImageGetter.ImageLoadListener listener) {
        if (!TextUtils.isEmpty(stem) && contentView != null) {
            // Turns each literal backslash-u3000 escape sequence left in the text into the actual
            // character it names.
            String stemValue = stem.replaceAll("\\\\u3000", "\u3000");

            // 预先标记sub，sup，u，b标签
            stemValue = stemValue.replaceAll("<sub(\\s.*?)?>", String.valueOf('\u32A7') + "sub");
            stemValue = stemValue.replaceAll("</sub>", String.valueOf('\u32A8') + "sub");
            stemValue = stemValue.replaceAll("<sup(\\s.*?)?>", String.valueOf('\u32A7') + "sup");
            stemValue = stemValue.replaceAll("</sup>", String.valueOf('\u32A8') + "sup");
            // The attribute group needs whitespace after the tag name, so tags such as ul or br
            // are not matched by the u and b patterns.
            stemValue = stemValue.replaceAll("<u(\\s.*?)?>", String.valueOf('\u32A7') + "U");
            stemValue = stemValue.replaceAll("</u>", String.valueOf('\u32A8') + "U");
            stemValue = stemValue.replaceAll("<b(\\s.*?)?>", String.valueOf('\u32A7') + "B");
            stemValue = stemValue.replaceAll("</b>", String.valueOf('\u32A8') + "B");

            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            if (stemValue.contains("<img ")) {
                final SparseIntArray index = new SparseIntArray();
                ExerciseImageGetter imageGetter = new ExerciseImageGetter(contentView.getContext(), (int spanIndex, ExerciseImageGetter.ScaledBitmapDrawable drawable, boolean isAllLoaded) ->
                   applyImageSpan(index, spanBuilder, contentView, listener,spanIndex,drawable, isAllLoaded)
               );
                // fromHtml asks imageGetter for each img in document order and puts an object
                // replacement character U+FFFC in its place. toString keeps those characters but
                // drops every span, which is why the styling tags were turned into markers
                // beforehand.
                CharSequence fromHtml = Html.fromHtml(stemValue,  imageGetter, null);
                String htmlString = fromHtml.toString();
                spanBuilder.append(htmlString);
                removeTags(spanBuilder);
                // Offsets are taken after removeTags because deleting markers shifts the text; the
                // n-th placeholder gets key n, matching the getter's n-th URL.
                Matcher matcher = Pattern.compile("\uFFFC").matcher(spanBuilder);
                int count = 0;
                while (matcher.find()) {
                    index.put(count, matcher.start());
                    count++;
                }
                // The text is set once here and then again from applyImageSpan as images arrive.
                contentView.setText(spanBuilder);
                // Loading starts only after index is filled and the text is set, so every callback
                // finds the placeholder offsets ready.
                imageGetter.loadImages();
            } else {
                CharSequence sequence;
                sequence = Html.fromHtml(stemValue);
                spanBuilder.append(sequence.toString());
                removeTags(spanBuilder);
                contentView.setText(spanBuilder);
            }
            // Line height becomes 1.3 times the default, with no fixed extra spacing.
            contentView.setLineSpacing(0, 1.3f);
            contentView.setTextColor(DensityUtils.getColor(R.color.color_333333));
        }

    }

    /***
     * 处理加载的图片
     */
    private static void applyImageSpan(
            SparseIntArray index,
            SpannableStringBuilder spanBuilder,
            TextView contentView,
            ExerciseImageGetter.ImageLoadListener listener,
            int spanIndex,
            ExerciseImageGetter.ScaledBitmapDrawable drawable,
            boolean isAllLoaded
    ) {
        // A callback with no recorded placeholder at its index is dropped, and the listener is not
        // told either.
        if (spanIndex >= index.size()) {
            return;
        }
        // The span covers just the one placeholder character. For example, with placeholders at 4
        // and 19, spanIndex 1 covers [19, 20). The text is set again after each image so the view
        // lays out with it.
        spanBuilder.setSpan(
                new CenteredImageSpan(drawable),
                index.get(spanIndex),
                index.get(spanIndex) + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.setText(spanBuilder);

        // Forwarded only by the callback that finished the last load, carrying that image's index
        // and drawable.
        if (listener != null && isAllLoaded) {
            listener.onImageLoaded(spanIndex, drawable, true);
        }
    }


    /**
     * Same flow for a fill-in-the-blank view; sourseList, offSet and isLookOver go straight to
     * setQuestion, which receives the text instead of setText.
     */
    public static void setRichText(String stem, final FillBlankView contentView,
                                   ExerciseImageGetter.ImageLoadListener listener, List<String> sourseList, int offSet, boolean isLookOver) {
        if (!TextUtils.isEmpty(stem) && contentView != null) {
            String stemValue = stem.replaceAll("\\\\u3000", "\u3000");

            // 预先标记sub，sup，u，b标签
            stemValue = stemValue.replaceAll("<sub(\\s.*?)?>", String.valueOf('\u32A7') + "sub");
            stemValue = stemValue.replaceAll("</sub>", String.valueOf('\u32A8') + "sub");
            stemValue = stemValue.replaceAll("<sup(\\s.*?)?>", String.valueOf('\u32A7') + "sup");
            stemValue = stemValue.replaceAll("</sup>", String.valueOf('\u32A8') + "sup");
            stemValue = stemValue.replaceAll("<u(\\s.*?)?>", String.valueOf('\u32A7') + "U");
            stemValue = stemValue.replaceAll("</u>", String.valueOf('\u32A8') + "U");
            stemValue = stemValue.replaceAll("<b(\\s.*?)?>", String.valueOf('\u32A7') + "B");
            stemValue = stemValue.replaceAll("</b>", String.valueOf('\u32A8') + "B");

            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            if (stemValue.contains("<img ")) {
                final SparseIntArray index = new SparseIntArray();
                ExerciseImageGetter imageGetter = new ExerciseImageGetter(contentView.getTvContent().getContext(), (int spanIndex, ExerciseImageGetter.ScaledBitmapDrawable drawable, boolean isAllLoaded) ->
                        applyImageSpan(index, spanBuilder, contentView, listener,spanIndex,drawable, isAllLoaded)
                );
                CharSequence fromHtml = Html.fromHtml(stemValue, imageGetter, null);
                String htmlString = fromHtml.toString();
                spanBuilder.append(htmlString);
                removeTags(spanBuilder);
                // Blank markers are replaced before placeholder offsets are read, so those offsets
                // match the text given to setQuestion.
                List<AnswerRange> answerRanges = createAnswerRanges(spanBuilder, spanBuilder.toString());
                contentView.setQuestion(spanBuilder, answerRanges, sourseList, offSet, isLookOver);
                Matcher matcher = Pattern.compile("\uFFFC").matcher(spanBuilder);
                int count = 0;
                while (matcher.find()) {
                    index.put(count, matcher.start());
                    count++;
                }
                imageGetter.loadImages();
            } else {
                CharSequence sequence;
                sequence = Html.fromHtml(stemValue);
                spanBuilder.append(sequence.toString());
                removeTags(spanBuilder);
                List<AnswerRange> answerRanges = createAnswerRanges(spanBuilder, spanBuilder.toString());
                contentView.setQuestion(spanBuilder, answerRanges, sourseList, offSet, isLookOver);

            }
            contentView.getTvContent().setLineSpacing(0, 1.3f);
            contentView.getTvContent().setTextColor(DensityUtils.getColor(R.color.color_333333));
        }

    }

    /***
     * 处理加载的图片
     */
    private static void applyImageSpan(
            SparseIntArray index,
            SpannableStringBuilder spanBuilder,
            FillBlankView contentView,
            ExerciseImageGetter.ImageLoadListener listener,
            int spanIndex,
            ExerciseImageGetter.ScaledBitmapDrawable drawable,
            boolean isAllLoaded
    ) {
        if (spanIndex >= index.size()) {
            return;
        }
        spanBuilder.setSpan(
                new CenteredImageSpan(drawable),
                index.get(spanIndex),
                index.get(spanIndex) + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Later images refresh only the inner TextView, not setQuestion.
        contentView.getTvContent().setText(spanBuilder);

        if (listener != null && isAllLoaded) {
            listener.onImageLoaded(spanIndex, drawable, true);
        }
    }


    /**
     * Returns null when no #tiankongkuang# marker is present. Returns an empty list when split
     * yields an unhandled length, for example more than three blanks. split keeps trailing empty
     * pieces, so a marker at the very end is still counted. Each range covers one 15-character
     * marker: "ab#tiankongkuang#c" gives [2, 17).
     */
    private static List<AnswerRange> createAnswerRanges(SpannableStringBuilder spanBuilder, String spanStr) {
        List<AnswerRange> ranges = null;
        if (spanStr.contains("#tiankongkuang#")) {
            ranges = new ArrayList<>();
            String[] split = spanStr.split("#tiankongkuang#", -1);
            switch (split.length) {
                case 2:
                    AnswerRange rangeOne = new AnswerRange(split[0].length(), split[0].length() + 15);//TODO 15 must cons
                    ranges.add(rangeOne);
                    break;
                case 3:
                    AnswerRange rangeTwoA = new AnswerRange(split[0].length(), split[0].length() + 15);//TODO 15 must cons
                    ranges.add(rangeTwoA);
                    // The second range skips the first piece, the first marker and the second
                    // piece. For "a#tiankongkuang#bc#tiankongkuang#", split gives "a", "bc" and
                    // "", so the ranges are [1, 16) and [18, 33).
                    AnswerRange rangeTwoB = new AnswerRange(split[0].length() + 15 + split[1].length(), split[0].length() + 15 + split[1].length() + 15);//TODO 15 must cons
                    ranges.add(rangeTwoB);
                    break;
                case 4:
                    AnswerRange rangeThreeA = new AnswerRange(split[0].length(), split[0].length() + 15);//TODO 15 must cons
                    ranges.add(rangeThreeA);
                    AnswerRange rangeThreeB = new AnswerRange(split[0].length() + 15 + split[1].length(), split[0].length() + 15 + split[1].length() + 15);//TODO 15 must cons
                    ranges.add(rangeThreeB);
                    // The third range starts after three pieces and two markers; its end at +45
                    // equals that start plus 15.
                    AnswerRange rangeThreeC = new AnswerRange(
                            (split[0].length() + split[1].length() + split[2].length() + 15 + 15),
                            (split[0].length() + split[1].length() + split[2].length() + 5 * 9)
                    );//TODO 15 must cons
                    ranges.add(rangeThreeC);
                    break;
            }
            if (!CollectionUtils.isEmpty(ranges)) {
                for (AnswerRange range : ranges) {
                    // Ranges were computed on the text before any replacement, and each is
                    // overwritten in list order with the underscore blank.
                    spanBuilder.replace(range.start, range.end, "_______________");
                }
            }
        }
        return ranges;
    }

    /**
     * 移除预先标记的标签，并为标签内文字设置对应样式
     */
    private static void removeTags(SpannableStringBuilder spanBuilder) {
        // All marker ranges are gathered against the unmodified text, and spans are attached
        // before anything is deleted; SpannableStringBuilder moves each span as markers around it
        // are removed.
        List<TagRange> removeTagRanges = new ArrayList<>();
        collectTagRanges(spanBuilder, String.valueOf('\u32A7') + "B", String.valueOf('\u32A8') + "B", removeTagRanges);
        collectTagRanges(spanBuilder, String.valueOf('\u32A7') + "sub", String.valueOf('\u32A8') + "sub", removeTagRanges);
        collectTagRanges(spanBuilder, String.valueOf('\u32A7') + "sup", String.valueOf('\u32A8') + "sup", removeTagRanges);
        collectTagRanges(spanBuilder, String.valueOf('\u32A7') + "U", String.valueOf('\u32A8') + "U", removeTagRanges);

       // Deleting from the highest start down keeps the offsets of ranges not yet deleted valid.
       // Example: an open B marker at [0, 2), "hi" at [2, 4) and the close marker at [4, 6). [4,
       // 6) goes first, then [0, 2), leaving "hi" bold italic at [0, 2).
       Collections.sort(removeTagRanges, (tagRange1, tagRange2) -> tagRange2.start - tagRange1.start);
        for (TagRange range : removeTagRanges) {
            spanBuilder.delete(range.start, range.end);
        }
    }

    /**
     * Pairs the n-th open marker with the n-th close marker in text order and stops once either
     * runs out, so extra unmatched markers stay in the text. lenArray maps each content start to
     * its length.
     */
    private static void collectTagRanges(SpannableStringBuilder spanBuilder, String tag, String endTag, List<TagRange> tagRanges) {
        try {
            SparseIntArray lenArray = new SparseIntArray();
            Matcher start = Pattern.compile(tag).matcher(spanBuilder);
            Matcher end = Pattern.compile(endTag).matcher(spanBuilder);
            while (start.find() && end.find()) {
                lenArray.put(start.end(), end.start() - start.end());
                TagRange startR = new TagRange(start.start(), start.end());
                tagRanges.add(startR);
                TagRange endR = new TagRange(end.start(), end.end());
                tagRanges.add(endR);
            }
            for (int i = 0; i < lenArray.size(); i++) {
                int originStart = lenArray.keyAt(i);
                int originLen = lenArray.valueAt(i);
                Object span = createTagSpan(tag);
                // A close marker found before its open marker gives a negative length. setSpan
                // then throws, and the catch ends span creation for this tag, though removeTags
                // still deletes its marker ranges.
                spanBuilder.setSpan(span, originStart, originStart + originLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the four open-marker strings yield a span, b becoming bold italic; anything else
     * returns null.
     */
    private static Object createTagSpan(String tag) {
        if ((String.valueOf('\u32A7') + "sub").equals(tag)) {
            return new SubscriptSpan();
        } else if ((String.valueOf('\u32A7') + "sup").equals(tag)) {
            return new SuperscriptSpan();
        } else if ((String.valueOf('\u32A7') + "U").equals(tag)) {
            return new UnderlineSpan();
        } else if ((String.valueOf('\u32A7') + "B").equals(tag)) {
            return new StyleSpan(Typeface.BOLD_ITALIC);
        }
        return null;
    }

    /**
     * Half-open [start, end) offsets of one marker in the builder as it was before any deletion.
     */
    private static class TagRange {
        int start;
        int end;

        TagRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
