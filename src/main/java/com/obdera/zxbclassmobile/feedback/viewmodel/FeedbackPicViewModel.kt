/*
 * Backs one picked image in the feedback grid. It holds the LocalMedia, exposes it and a display
 * path as observable fields, and wires delete and preview clicks back to the parent
 * FeedbackViewModel. Delete passes this item and its media to the parent's removeMedia. Preview
 * finds the media's index in the parent's pickedMedia and opens the selector's external preview at
 * that index.
 */
package com.obdera.zxbclassmobile.feedback.viewmodel

import android.app.Activity
import android.util.Log
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.ImageEngineFactory
import com.pritaren.commonlib.base.BaseItemViewModel
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * Description : 反馈页面展示的单张图片
 */
class FeedbackPicViewModel(
    viewModel: FeedbackViewModel,
    feedbackPicsInfo: LocalMedia
) : BaseItemViewModel<FeedbackViewModel>(viewModel) {
    val media = feedbackPicsInfo
    val mediaField = ObservableField<LocalMedia>().apply {
        Log.d(
            "ItemFeedbackViewModel",
            ":feedbackPicsInfo == " + media.realPath
        )
        set(media)
    }
    val pictureSelector = PictureSelector.create(viewModel.getActivity() as Activity?)
        .themeStyle(R.style.picture_default_style) // xml设置主题
        .isNotPreviewDownload(false) // 预览图片长按是否可以下载
        .loadImageEngine(ImageEngineFactory.create())
    /**
     * The same realPath-or-path choice is made by the parent when it turns picked media into
     * upload files.
     */
    val pathField = ObservableField<String>().apply {
        // 没有真实路径时使用原路径
        if (cz.msebera.android.httpclient.util.TextUtils.isEmpty(media.realPath)) {
            set(media.path)
        } else {
            set(media.realPath)
        }
    }
    val deleteCommand = GuardedAction<Any>(ClickAction {
        mediaField.get()?.let {
            viewModel.removeMedia(it, this)
        }
    })
    val previewCommand = GuardedAction<Any>(ClickAction {
        val imageUrls = viewModel.pickedMedia
        if (pictureSelector != null) {
            // The loop keeps the last index whose entry == this media; with no match, the preview
            // starts at index 0.
            var position = 0
            for (i in 0 until imageUrls.size) {
                if (media == imageUrls[i]) {
                    position = i
                }
            }
            pictureSelector.openExternalPreview(position, imageUrls)
        }
    })


}
