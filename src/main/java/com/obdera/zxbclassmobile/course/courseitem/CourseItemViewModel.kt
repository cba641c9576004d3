/*
 * Loads, for the subject held in `subject`, a list of course types and one advertising entry, and
 * hands results, errors and loading state to the screen through one-shot live events. onRefresh
 * acts only when a subject is set. It raises `refreshing` before starting both requests. The
 * course-type request reads that flag to decide whether to show the loading indicator, and clears
 * it again on success or failure. `subject` must be set before onRefresh can do anything.
 */
package com.obdera.zxbclassmobile.course.courseitem

import android.app.Application

import androidx.databinding.ObservableField

import com.obdera.dlconfig.config.AppConfig2
import com.obdera.framework.utils.CollectionUtils as EmptyUtil
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.auth.UserManager
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.course.CourseNetModel
import com.obdera.zxbclassmobile.course.entities.AdvertisingBean
import com.obdera.zxbclassmobile.course.entities.CourseTypeBean
import com.obdera.zxbclassmobile.course.entities.SubjectBean
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.utils.ApiError

import java.util.WeakHashMap

class CourseItemViewModel(application: Application) : BaseListViewModel<CourseNetModel>(application) {

    /**
     * Carries true when the blocking loading indicator should show and false when the course-type
     * request ends; it is never set to true during a pull-to-refresh.
     */
    val loading = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val courseTypes = SingleLiveEvent<List<CourseTypeBean>>()
    val advertising = SingleLiveEvent<AdvertisingBean>()
    /**
     * While this is null, onRefresh returns without sending anything.
     */
    val subject: ObservableField<SubjectBean> = ObservableField()

    override fun createModel(): CourseNetModel = createCourseModel()

    /**
     * createModel delegates here, so a subclass can supply a different model.
     */
    protected open fun createCourseModel(): CourseNetModel {
        return CourseNetModel()
    }

    override fun onRefresh() {
        val subjectBean = subject.get()
        if (subjectBean != null) {
            // Must be set before loadCourseTypes runs, because that call reads it to skip the
            // loading indicator; only the course-type callbacks reset it to false.
            refreshing.set(true)
            loadCourseTypes(subjectBean.id)
            loadAdvertising()
        }
    }

    fun loadAdvertising() {
        val params = WeakHashMap<String, Any?>()
        params["advertising_space"] = 8
        val subject: SubjectBean? = subject.get()
        // When no subject is selected, subject_id is null and the request is still sent.
        params["subject_id"] = subject?.id
        requestApi(this, 3, params, object : HttpCallback<ResponseEntity<AdvertisingBean>> {
            override fun onSuccess(requestCode: Int, entity: ResponseEntity<AdvertisingBean>) {
                // With a null result the callback returns without posting, so observers receive
                // nothing.
                val advertisingBeans: AdvertisingBean = entity.result ?: return
                advertising.postValue(advertisingBeans)
            }

            override fun onError(requestCode: Int, apiError: ApiError?) {

            }
        })
    }

    override fun loadData2() {

    }

    fun loadCourseTypes(subject: Int) {
        val params = WeakHashMap<String, Any>().apply {
            this["subject"] = subject.toString()
            this["grade"] = UserManager.getInstance().getGrade().toString()
        }
        // 下拉刷新时不显示加载框
        setLoading(!refreshing.get())
        requestApi(
            this, 2,
            params, object : HttpCallback<ResponseEntity<List<CourseTypeBean>>> {
                override fun onSuccess(requestCode: Int, entity: ResponseEntity<List<CourseTypeBean>>) {
                    setLoading(false)
                    refreshing.set(false)
                    // A null or empty result counts as a failure: observers get an empty list,
                    // which clears stale types, plus the fail message.
                    if (!EmptyUtil.isEmpty(entity.result)) {
                        courseTypes.postValue(entity.result)
                    } else {
                        courseTypes.postValue(ArrayList())
                        setErrorMessage(AppConfig2.getContext().getString(R.string.cousre_get_course_fail))
                    }
                }

                override fun onError(requestCode: Int, apiError: ApiError?) {
                    setLoading(false)
                    refreshing.set(false)
                    courseTypes.postValue(ArrayList())
                    // The posted message is null when apiError is null.
                    setErrorMessage(apiError?.getErrorMsg())
                }
            })
    }

    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    fun setErrorMessage(message: String?) {
        errorMessage.postValue(message)
    }


}
