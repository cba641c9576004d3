/*
 * Backs the user-info screens: it loads the profile, edits name, sex, grade and avatar, and
 * exposes the results as observable fields. loadUserInfo goes through onEventReceived with tag 5.
 * Each edit goes through requestEdit with its own tag: 1 name, 2 sex, 3 grade, 4 avatar.
 * Successful name, grade and avatar edits are also broadcast as EditUserInfoEvent on
 * "TAG_USER_INFO_EDIT". Avatar changes take two steps: an image upload, then an edit request
 * carrying the returned URL.
 */
package com.obdera.zxbclassmobile.mine.userinfo.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.auth.UserManager
import com.obdera.zxbclassmobile.app.auth.UserPrefs
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.mine.minehome.entites.UserInfoEntity
import com.obdera.zxbclassmobile.mine.userinfo.model.UserInfoModel2
import com.obdera.zxbclassmobile.mine.userinfo.entites.EditUserInfoEntity
import com.obdera.zxbclassmobile.mine.userinfo.entites.EditUserInfoEvent
import com.obdera.zxbclassmobile.mine.userinfo.entites.GradeEntity
import com.obdera.zxbclassmobile.mine.userinfo.entites.UploadImgBean
import com.obdera.zxbclassmobile.mine.userinfo.ui.AddressManagerActivity
import com.obdera.zxbclassmobile.mine.userinfo.ui.EditUserInfoItemActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.BaseNetViewModel
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import com.pritaren.commonlib.utils.DensityUtils
import org.simple.eventbus.EventBus
import java.io.File
import java.util.WeakHashMap

class UserInfoViewModel(application: Application) : BaseNetViewModel<UserInfoModel2>(application) {

    private val dismissEvent = SingleLiveEvent<String>()
    private val messageEvent = SingleLiveEvent<String>()
    /**
     * loadData() returns dismissEvent, which emitDismiss fills with an empty string;
     * getMessageEvent() returns messageEvent, which emitMessageCommand fills the same way.
     */
    fun loadData(): SingleLiveEvent<String> = dismissEvent
    fun getMessageEvent(): SingleLiveEvent<String> = messageEvent

    override fun createModel(): UserInfoModel2 = createApiService()

    protected fun createApiService(): UserInfoModel2 = UserInfoModel2()

    override fun onStop() {}

    override fun release() {}

    val avatarUrl = ObservableField<String>()
    val fullName = ObservableField<String>()
    val dismissCommand = GuardedAction<Any>(ClickAction { emitDismiss() })

    val openItemCommand = GuardedAction<Any>(ClickAction { navigateTo(EditUserInfoItemActivity::class.java) })
    val sexField = ObservableField<String>()
    /**
     * Holds the requested sex until the tag-2 edit succeeds, when it is copied into sexField; only
     * updateSex writes it.
     */
    var sexValue: String = ""
        private set
    val emitMessageCommand = GuardedAction<Any>(ClickAction { messageEvent.postValue("") })
    /**
     * Seeded from the locally stored grade so a value shows before the tag-5 response replaces it.
     */
    val gradeField = ObservableField<String>().apply {
        set(UserManager.getInstance().getGrade())
    }
    private var gradeNames = ArrayList<String>()
    private var gradeList = ArrayList<GradeEntity>()
    /**
     * Callers must set this before updateGrade: on success, tag 3 copies tempValue into
     * gradeField, not the gradeName that was sent.
     */
    var tempValue = ""
    val addressCommand = GuardedAction<Any>(ClickAction { navigateTo(AddressManagerActivity::class.java) })
    val closeCommand = GuardedAction<Any>(ClickAction { dismissPage() })
    val nameInput = ObservableField<String>().apply { set("") }
    val saveNameCommand = GuardedAction<Any>(ClickAction {
        // A null or empty name only shows a toast and sends no request.
        if (TextUtils.isEmpty(nameInput.get())) {
            showToast("请输入您的姓名")
        } else {
            val args: WeakHashMap<String, Any?> = WeakHashMap()
            UserPrefs.putUserId(args)
            args.put("fullName", nameInput.get())
            requestEdit(1, args)
        }
    })
    /**
     * Carries the uploaded URL from uploadAvatar's callback until the tag-4 edit succeeds.
     */
    var pendingIconUrl = ""

    override fun onEventReceived(tag: Int, params: WeakHashMap<String, Any?>) {
        super.onEventReceived(tag, params)
        when (tag) {
            // Only tag 5 is handled here. A null result leaves every field untouched, and the
            // phone number is stored only when it is non-empty.
            5 -> requestApi(this, tag, params, object : HttpCallback<ResponseEntity<UserInfoEntity>> {
                override fun onSuccess(position: Int, response: ResponseEntity<UserInfoEntity>) {
                    val result = response.result
                    if (result != null) {
                        fullName.set(result.fullName)
                        gradeField.set(result.grade)
                        sexField.set(result.sex)
                        avatarUrl.set(result.iconUrl)
                        UserManager.getInstance().saveIconUrl(UserPrefs.getUserId(), result.iconUrl)
                        if (!TextUtils.isEmpty(result.mobilePhone)) {
                            UserManager.getInstance().saveMobilePhone(result.mobilePhone)
                        }
                    }
                }

                override fun onError(position: Int, error: ApiError) {
                    showToast(DensityUtils.getString(R.string.str_edit_error))
                }
            })
        }
    }

    /**
     * Every path ends the loading indicator: success, a non-success response and an error. The
     * branch in onSuccess uses the same numbers the callers pass as tag.
     */
    private fun requestEdit(tag: Int, params: WeakHashMap<String, Any?>) {
        showLoading()
        requestApi(this, tag, params, object : HttpCallback<ResponseEntity<EditUserInfoEntity>> {
            override fun onSuccess(position: Int, response: ResponseEntity<EditUserInfoEntity>) {
                dismissLoading()
                if (response.success) {
                    // A success response with a null result does nothing: no field changes, no
                    // event and no toast.
                    if (response.result != null) {
                        when (position) {
                            1 -> {
                                val event = EditUserInfoEvent()
                                event.result = nameInput.get()
                                event.status = 1
                                EventBus.getDefault().post(event, "TAG_USER_INFO_EDIT")
                                // The name event is posted before the page closes. Its result is
                                // read again from nameInput, so it holds whatever the field
                                // contains at that moment.
                                dismissPage()
                            }
                            // A sex change only updates the field; it posts no event.
                            2 -> sexField.set(sexValue)
                            3 -> {
                                // With tempValue "Grade 3", gradeField becomes "Grade 3" and that
                                // same value is the event's result.
                                gradeField.set(tempValue)
                                val event = EditUserInfoEvent()
                                event.result = gradeField.get()
                                event.status = 3
                                EventBus.getDefault().post(event, "TAG_USER_INFO_EDIT")
                            }
                            4 -> {
                                // The new URL is applied to the field and to UserManager only
                                // after the server accepts it.
                                avatarUrl.set(pendingIconUrl)
                                UserManager.getInstance().saveIconUrl(UserPrefs.getUserId(), pendingIconUrl)
                                val event = EditUserInfoEvent()
                                event.result = pendingIconUrl
                                event.status = 4
                                EventBus.getDefault().post(event, "TAG_USER_INFO_EDIT")
                            }
                        }
                    }
                } else {
                    showToast(DensityUtils.getString(R.string.str_edit_error))
                }
            }

            override fun onError(position: Int, error: ApiError) {
                dismissLoading()
                showToast(DensityUtils.getString(R.string.str_edit_error))
            }
        })
    }

    private fun emitDismiss() {
        dismissEvent.postValue("")
    }

    fun loadUserInfo() {
        val args: WeakHashMap<String, Any?> = WeakHashMap()
        UserPrefs.putUserId(args)
        // Going through onEventReceived also runs the superclass handler first.
        onEventReceived(5, args)
    }

    fun updateGrade(gradeName: String) {
        val args = WeakHashMap<String, Any?>()
        UserPrefs.putUserId(args)
        args["grade"] = gradeName
        requestEdit(3, args)
    }

    fun updateSex(item: String) {
        sexValue = item
        val args = WeakHashMap<String, Any?>()
        UserPrefs.putUserId(args)
        args["sex"] = sexValue
        requestEdit(2, args)
    }

    /**
     * The "正在上传..." loading stays up through the upload and into requestEdit, which shows loading
     * again and dismisses it when done. Only the first entry of sArray is used. An upload error
     * closes the loading with no toast.
     */
    fun uploadAvatar(file: File) {
        showLoading("正在上传...")
        model.uploadImage(file, object : HttpCallback<ResponseEntity<UploadImgBean>> {
            override fun onSuccess(position: Int, response: ResponseEntity<UploadImgBean>) {
                val sArray = response.result?.getsArray()
                if (sArray != null && sArray.isNotEmpty()) {
                    val first = sArray[0]
                    pendingIconUrl = first.url
                    val args = WeakHashMap<String, Any?>()
                    UserPrefs.putUserId(args)
                    args["iconUrl"] = pendingIconUrl
                    requestEdit(4, args)
                } else {
                    // Nothing came back to save, so the upload's loading ends here.
                    dismissLoading()
                }
            }

            override fun onError(position: Int, error: ApiError) {
                dismissLoading()
            }
        })
    }
}
