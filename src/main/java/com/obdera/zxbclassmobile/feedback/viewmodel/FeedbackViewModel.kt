/*
 * Drives the feedback screen, where itemViewModels and pickedMedia are kept in step by addMedia
 * and removeMedia, and submit and add-button state are recomputed after each change. A submit
 * click validates mobile and idea, turns pickedMedia into files and uploads them. On a non-empty
 * upload result, the returned URLs are joined with commas and sent with idea and mobile through
 * onEventReceived with code 1. That call posts the feedback and closes the screen when the
 * response reports success.
 */
package com.obdera.zxbclassmobile.feedback.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2
import com.obdera.framework.utils.ToastUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.feedback.api.FeedbackNetModel
import com.obdera.zxbclassmobile.feedback.bean.FeedbackInfo
import com.obdera.zxbclassmobile.mine.userinfo.entites.UploadImgBean
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.utils.ApiError
import com.pritaren.commonlib.utils.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.io.File
import java.util.WeakHashMap

class FeedbackViewModel(application: Application) : BaseListViewModel<FeedbackNetModel>(application) {
    /**
     * Kept in the same order as itemViewModels, and item previews index into this list.
     */
    val pickedMedia: MutableList<LocalMedia> = mutableListOf() //存放已选择的图片
    /**
     * Rebuilt from pickedMedia on every submit, so it holds only the current picks.
     */
    val pickedFiles: MutableList<File> = mutableListOf() //存放待上传的图片文件
    val feedbackInfo = ObservableField<FeedbackInfo>().apply {
        set(FeedbackInfo())
    }
    /**
     * True only when idea and mobile are non-empty and at least one image item exists, so feedback
     * cannot be sent without an image.
     */
    val canSubmit = ObservableField<Boolean>().apply { set(false) }
    /**
     * Submit action: it runs only when canSubmit is true and stops with a toast at the first
     * failing check, which is mobile shorter than 11 characters, then idea shorter than 5.
     */
    val itemBinding =
        GuardedAction<Any>(ClickAction {
            if (canSubmit.get()!!) {
                if (feedbackInfo.get()?.mobile?.length!! < 11) {
                    ToastUtils.show(
                        AppConfig2.getApplicationContext(),
                        R.string.login_phone_error
                    )
                    return@ClickAction
                }
                if (feedbackInfo.get()?.idea?.length!! < 5) {
                    ToastUtils.show(
                        AppConfig2.getApplicationContext(), R.string.str_feedback_ques_hint
                    )
                    return@ClickAction
                }
                // Cleared first so a repeated submit does not carry the previous round's files.
                pickedFiles.clear()
                for (media in pickedMedia) {
                    if (TextUtils.isEmpty(media.realPath)) {
                        val file =
                            FileUtils.getFile(media.path)
                        pickedFiles.add(file)
                    } else {
                        val file =
                            FileUtils.getFile(media.realPath)
                        pickedFiles.add(file)
                    }
                }
                // Only the upload starts here; the feedback itself is posted from the upload
                // callback.
                uploadFiles(pickedFiles)
            }
        })
    @JvmField
    val backCommand = GuardedAction<Any>(ClickAction { finish() })
    val showAddButton = ObservableField<Boolean>().apply { set(true) }     //是否显示添加按钮

    /**
     * Nothing here limits how many media are added; updateAddButton only hides the add button once
     * three or more items exist.
     */
    fun addMedia(files: List<LocalMedia>) {
        for (localMedia in files) {
            itemViewModels.add(FeedbackPicViewModel(this, localMedia))
            pickedMedia.add(localMedia)
        }
        updateSubmitState()
        updateAddButton()
    }

    fun removeMedia(file: LocalMedia, viewmodel: FeedbackPicViewModel) {
        itemViewModels.remove(viewmodel)
        pickedMedia.remove(file)
        adapter.notifyDataSetChanged()
        updateSubmitState()
        updateAddButton()
    }

    override fun loadData2() {
    }

    override fun createModel(): FeedbackNetModel = createNetModel()

    protected open fun createNetModel(): FeedbackNetModel {
        return FeedbackNetModel()
    }


    /**
     * 更新添加按钮显示状态
     */
    fun updateAddButton() {
        // For example, with 2 items the button shows, adding a third hides it, and removing one
        // shows it again.
        if (itemViewModels.size < 3) {
            showAddButton.set(true)
        } else {
            showAddButton.set(false)
        }
    }
    fun updateSubmitState() {
        // TextUtils.isEmpty treats null as empty, so a missing idea or mobile counts as empty.
        if (!TextUtils.isEmpty(feedbackInfo.get()?.idea) && !TextUtils.isEmpty(feedbackInfo.get()?.mobile)
            && !itemViewModels.isEmpty()
        ) {
            canSubmit.set(true)
        } else {
            canSubmit.set(false)
        }
    }
    /**
     * Code 1 carries the idea, picurl and mobile map built in uploadFiles. Loading stays up until
     * the callback; the screen closes only when entity.success is true, and a failure just
     * dismisses loading.
     */
    override fun onEventReceived(what: Int, `object`: WeakHashMap<String, Any?>) {
        super.onEventReceived(what, `object`)
        if (what == 1) {
            showLoading()
            requestApi(this, what, `object`, object : ResponseCallBack<ResponseEntity<String>>() {
                override fun onSuccess(code: Int, entity: ResponseEntity<String>) {
                    dismissLoading()
                    if (entity.success) {
                        showToast("提交反馈成功")
                        finish()
                    }
                }

                override fun onFailure(code: Int, response: ApiError?) {
                    dismissLoading()
                }
            })
        }
    }
    fun uploadFiles(files: List<File>) {
        showLoading("正在上传...")
        model.uploadImages(files, object :
            ResponseCallBack<ResponseEntity<UploadImgBean>>() {
            override fun onSuccess(code: Int, entity: ResponseEntity<UploadImgBean>) {
                dismissLoading()
                val result = entity.result
                // When the result or its array is null or empty, no feedback is posted and only
                // the loading indicator is dismissed.
                if (result?.getsArray() != null) {
                    val list = result.getsArray()
                    if (list.isNotEmpty()) {
                        // With returned urls a and b, the builder holds "a,b," and the trailing
                        // comma is then removed to give "a,b"; the list is non-empty, so there is
                        // always a comma to delete.
                        val imgUrlSb = StringBuilder()
                        for (imgBean in list) {
                            imgUrlSb.append(imgBean.url).append(",")
                        }
                        //上传完成删除最后一位逗号
                        imgUrlSb.deleteCharAt(imgUrlSb.lastIndex)
                        val map = WeakHashMap<String, Any?>()
                        map["idea"] = feedbackInfo.get()?.idea
                        map["picurl"] = imgUrlSb.toString()
                        map["mobile"] = feedbackInfo.get()?.mobile
                        // The post is routed through the same event path a code-1 event takes, so
                        // it gets that path's loading and result handling.
                        onEventReceived(1, map)
                    }
                }
            }

            override fun onFailure(code: Int, response: ApiError?) {
                dismissLoading()
            }
        })
    }
    // 54 为图片条目的数据绑定变量 id
    val itemViewAdapter = OnItemBindClass<Any>().apply {
        // Every FeedbackPicViewModel in itemViewModels is inflated from item_feedback_pic.
        map(FeedbackPicViewModel::class.java, 54, R.layout.item_feedback_pic)
    }
}
