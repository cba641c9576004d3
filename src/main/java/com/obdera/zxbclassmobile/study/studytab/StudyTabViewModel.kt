/*
 * Drives a study tab that shows one chapter's learning links and course-level actions, and reacts
 * to taps on them. loadChapterInfo fetches the chapter, sorts its links by sequence and rebuilds
 * observableList as a header, one row per link and a buttons row, also setting the matching status
 * field. A tap goes through openLink, which sends the location, status and link to the server and
 * routes the returned status to an on*Changed handler. That handler stores the status and then
 * opens an activity or starts a follow-up request (identity check, playback info or courseware
 * download). courseId, chapterId and preChapterId come from initChapterParams or loadChapterInfo,
 * and studyCourseEntity comes from bindCourse or updateCourse. Both must be set before openLink or
 * the open* methods run, or requests carry nulls and bundles miss keys.
 */
package com.obdera.zxbclassmobile.study.studytab

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import com.obdera.dlconfig.config.AppConfig2 as AppConfig
import com.obdera.framework.utils.ToastUtils
import com.obdera.framework.utils.ClickUtils as FastClickUtils
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.WebActivity
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.study.des.afterclassstudy.DesAfterClassStudyActivity
import com.obdera.zxbclassmobile.study.des.litterteacher.DesLitterTeacherActivity
import com.obdera.zxbclassmobile.study.des.placementtest.DesPlacementActivity
import com.obdera.zxbclassmobile.study.des.previewstudy.DesPreviewStudyActivity
import com.obdera.zxbclassmobile.study.studycenter.entites.ClassRoomBean
import com.obdera.zxbclassmobile.study.studycenter.entites.StudyCourseEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.TransExerciseParamEntity
import com.obdera.zxbclassmobile.study.studysdk.ui.SearchTestResultActivity
import com.obdera.zxbclassmobile.study.studytab.courseware.CourseWareActivity
import com.obdera.zxbclassmobile.study.studytab.courseware.model.CourseWareEntity
import com.obdera.zxbclassmobile.study.studytab.entites.LinkButtonStatus
import com.obdera.zxbclassmobile.study.studytab.entites.StudyCenterChapterEntity
import com.pritaren.commonlib.base.HttpCallback
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.base.SingleLiveEvent
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.simple.eventbus.EventBus
import java.util.WeakHashMap

/**
 * observableList and the request helpers come from BaseListViewModel; itemBinding tells the
 * adapter how to render each element type placed in observableList.
 */
class StudyTabViewModel(application : Application) : BaseListViewModel<StudyTabNetModel>(application) {

    /**
     * All three ids are kept as strings, and the open* methods parse them with Integer.parseInt,
     * so a non-empty value must be a decimal integer. preChapterId is only written by
     * initChapterParams.
     */
    private var chapterId: String? = null
    private var preChapterId: String? = null
    private var courseId: String? = null
    /**
     * Course-level data used by openLink for location "5", by onExerciseChanged and by the course
     * items built in bindCourse.
     */
    private var studyCourseEntity: StudyCourseEntity? = null
    fun getTag(): String{
        return logTag
    }

    private val logTag: String = "StudyTabViewModel"


    private val chapterIndex = ObservableField<Int>()
    fun getChapterIndex(): ObservableField<Int> {
        return chapterIndex
    }
    /**
     * Holds the last successful chapter response. downloadCourseware and
     * onClassReportStatusChanged read kejianid and classReportPath from here, so they depend on
     * loadChapterInfo having succeeded first.
     */
    private val chapterEntity: ObservableField<StudyCenterChapterEntity> = ObservableField()
    fun getChapterEntity(): ObservableField<StudyCenterChapterEntity> {
        return chapterEntity
    }

    /**
     * The link status fields start at -1 until a response sets them. loadChapterInfo fills them
     * from each link's statusId, and the on*Changed handlers overwrite them with the status
     * openLink gets back.
     */
    private val prelearnStatus: ObservableField<Int> = ObservableField<Int>().apply { set(-1) }
    fun getPrelearnStatus(): ObservableField<Int> {
        return prelearnStatus
    }

    private val classEnhanceStatus: ObservableField<Int> = ObservableField<Int>().apply { set(-1) }
    fun getClassEnhanceStatus(): ObservableField<Int> {
        return classEnhanceStatus
    }

    private val yangTeacherStatus: ObservableField<Int> = ObservableField<Int>().apply { set(-1) }
    fun getYangTeacherStatus(): ObservableField<Int> {
        return yangTeacherStatus
    }

    private val gotoClassStatus: ObservableField<Int> = ObservableField<Int>().apply { set(-1) }
    fun getGotoClassStatus(): ObservableField<Int> {
        return gotoClassStatus
    }

    private val coursewareStatus: ObservableField<Int> = ObservableField<Int>().apply { set(-1) }
    fun getCoursewareStatus(): ObservableField<Int> {
        return coursewareStatus
    }

    /**
     * Starts at 0 rather than -1; it is updated from chapterInfo.classReportStatus or by
     * onClassReportStatusChanged.
     */
    private val classReportStatus : ObservableField<Int> = ObservableField<Int>().apply { set(0) }
    fun getClassReportStatus(): ObservableField<Int> {
        return classReportStatus
    }

    /**
     * Only onExerciseChanged writes this; loadChapterInfo has no link flag that maps to it.
     */
    private val exerciseStatus : ObservableField<Int> = ObservableField<Int>().apply { set(-1) }
    fun getExerciseStatus(): ObservableField<Int> {
        return exerciseStatus
    }

    /**
     * One-shot event carrying the classroom data from verifyIdentity, so an observer handles each
     * result once.
     */
    private val identityCheckResult = SingleLiveEvent<ClassRoomBean>()
    fun getIdentityCheckResult(): SingleLiveEvent<ClassRoomBean> {
        return identityCheckResult
    }

    /**
     * One-shot event carrying playback data from loadPlaybackInfo, which onGotoClassChanged
     * triggers for status 4.
     */
    private val playbackInfoEvent = SingleLiveEvent<ClassRoomBean>()
    fun getPlaybackInfoEvent(): SingleLiveEvent<ClassRoomBean> {
        return playbackInfoEvent
    }

    fun getStudyCourseEntity(): StudyCourseEntity? {
        return studyCourseEntity
    }

    override fun createModel(): StudyTabNetModel {
        return  StudyTabNetModel()
    }


    /**
     * Left empty; the list is filled by loadChapterInfo or bindCourse instead.
     */
    override fun loadData2() {

    }

    /**
     * Request code 0. It stores the ids first, so later openLink and open* calls use this chapter
     * even if the request fails.
     */
    fun loadChapterInfo(courseId: String, chapterId: String) {
        this.chapterId = chapterId
        this.courseId = courseId

        val map = WeakHashMap<String, Any?>()
        requestApi(
            this, 0,
            map.apply {
                put("chapterId", chapterId)
                put("courseId", courseId)
                // Sends whatever preChapterId holds, which is null unless initChapterParams ran
                // earlier.
                put("preChapterId", preChapterId)
            },
            object : HttpCallback<ResponseEntity<StudyCenterChapterEntity>> {

                override fun onSuccess(requestCode: Int, entity: ResponseEntity<StudyCenterChapterEntity>) {
                    // When isSuccess is false, nothing changes: the list is kept and no
                    // REQUEST_LAYOUT event is posted.
                    if (entity.isSuccess) {
                        // Stored even when result is null, which also clears the data that
                        // downloadCourseware and the class report path rely on.
                        chapterEntity.set(entity.result)
                        if(entity.result != null && entity.result.chapterInfo != null){
                            coursewareStatus.set(entity.result.chapterInfo.kejianstatus)
                            classReportStatus.set(entity.result.chapterInfo.classReportStatus)
                        }

                        val strulinkList =  entity.result?.chapterInfo?.struLinkList

                        // The list is cleared before the emptiness check, so a chapter with no
                        // links leaves it empty, and any course items from bindCourse are removed.
                        // For example, links with sequences 3, 1 and 2 produce a header, three
                        // rows in order 1, 2, 3 and a buttons row: five elements.
                        observableList.clear()
                        if(strulinkList != null && strulinkList.isNotEmpty()){
                            val strulinkListSorted = strulinkList.sortedBy { it.sequence }
                            // Writes the sorted list back into the entity so that
                            // struLinkListEvent and anyone reading chapterEntity see the same
                            // order as the rows.
                            entity.result?.chapterInfo?.struLinkList = strulinkListSorted
                            struLinkListEvent.postValue(entity.result?.chapterInfo?.struLinkList)
                            observableList.add(ChapterEmptyItem(this@StudyTabViewModel, entity.result))
                            for (timeConfigEntite in strulinkListSorted) {
                                // linkFlag picks both the row class and the status field; the
                                // numbers match the location codes openLink dispatches on. Null or
                                // any other flag adds no row. If two links share a flag, the later
                                // one's statusId wins.
                                when (timeConfigEntite?.linkFlag) {
                                    1 -> {
                                        observableList.add(LinkStatusItem(this@StudyTabViewModel, timeConfigEntite))
                                        prelearnStatus.set(timeConfigEntite.statusId)
                                    }
                                    2 -> {
                                        observableList.add(LinkButtonItem(this@StudyTabViewModel, timeConfigEntite))
                                        classEnhanceStatus.set(timeConfigEntite.statusId)
                                    }
                                    3 -> {
                                        observableList.add(LinkRowItem(this@StudyTabViewModel, timeConfigEntite))
                                        yangTeacherStatus.set(timeConfigEntite.statusId)
                                    }
                                    6 -> {
                                        observableList.add(LinkItemWithCommand(this@StudyTabViewModel, timeConfigEntite))
                                        gotoClassStatus.set(timeConfigEntite.statusId)
                                    }
                                }
                            }
                            observableList.add(ChapterButtonsItem(this@StudyTabViewModel, entity.result))
                        }
                        // Posted after every successful response, including an empty link list,
                        // for EventBus subscribers to the string "REQUEST_LAYOUT".
                        EventBus.getDefault().post("REQUEST_LAYOUT")
                    }
                }

                // Failures are only logged; the list and status fields keep their previous values.
                override fun onError(requestCode: Int, error: ApiError?) {
                    Log.d(getTag(), "onError: exception ==" + error?.message())
                }
            }

        )



    }

    /**
     * Request code 2 with the current courseId and chapterId. showLoading is matched by
     * dismissLoading in both callbacks.
     */
    fun verifyIdentity() {
        val map = WeakHashMap<String, Any?>()
        showLoading()

        requestApi(
            this, 2, map.apply {
                put("courseId", courseId)
                put("chapterId", chapterId)
            },
            object : HttpCallback<ResponseEntity<ClassRoomBean>> {
                override fun onSuccess(requestCode: Int, entity: ResponseEntity<ClassRoomBean>) {
                    dismissLoading()
                    val bean = entity.result
                    // Only a non-null result counts, and isSuccess is not read. A null result
                    // shows the same failure toast as onError.
                    bean.let {
                        bean?.let { identityCheckResult.postValue(it) } ?: ToastUtils.show(AppConfig.getContext(), "身份验证失败")
                    }
                }

                override fun onError(requestCode: Int, error: ApiError?) {
                    dismissLoading()
                    ToastUtils.show(AppConfig.getContext(), "身份验证失败")

                }
            })
    }


    /**
     * Request code 3. It follows the same pattern as verifyIdentity: a non-null result goes to
     * playbackInfoEvent, and anything else shows a toast.
     */
    fun loadPlaybackInfo() {
        val map = WeakHashMap<String,Any?>()
        showLoading()
        requestApi(this,3,
            map.apply {
                put("courseId", courseId)
                put("chapterId", chapterId)
            },
            object : HttpCallback<ResponseEntity<ClassRoomBean>> {
                override fun onSuccess(requestCode: Int, entity: ResponseEntity<ClassRoomBean>) {
                    dismissLoading()
                    val bean = entity.result
                    bean.let {
                        bean?.let { playbackInfoEvent.postValue(it) } ?: ToastUtils.show(AppConfig.getContext(), "录播信息获取失败")
                    }
                }

                override fun onError(requestCode: Int, error: ApiError?) {
                    dismissLoading()
                    ToastUtils.show(AppConfig.getContext(), "录播信息获取失败")
                }
            }
        )
    }

    fun getItemBinding(): OnItemBindClass<Any> {
        return itemBinding
    }

    // item class -> data-binding variable id and layout
    private val itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        // Every item class added to observableList needs an entry here, or the adapter has no
        // layout to bind it to.
        map(LinkButtonItem::class.java, 46, R.layout.chapter_item_class_enhance)
        map(ChapterButtonsItem::class.java, 10, R.layout.chapter_item_courseware_report)
        map(LinkItemWithCommand::class.java, 80, R.layout.chapter_item_gotoclass)
        map(ChapterEmptyItem::class.java, 61, R.layout.chapter_item_header)
        map(LinkStatusItem::class.java, 4, R.layout.chapter_item_prelearn)
        map(LinkRowItem::class.java, 38, R.layout.chapter_item_yang_teacher)
        // The last three entries render the course items that bindCourse adds; the rows above
        // serve loadChapterInfo's items.
        map(CourseActionItem::class.java, 44, R.layout.chapter_prelearn_exam)
        map(TeacherWechatItem::class.java, 81, R.layout.chapter_prelearn_teacher)
        map(OfficialAccountItem::class.java, 49, R.layout.chapter_prelearn_wechat_account)
    }

    /**
     * Replaces the chapter rows with three course-level items in a fixed order. A later successful
     * loadChapterInfo clears them again.
     */
    fun bindCourse(studyCourseEntity: StudyCourseEntity) {
        this.studyCourseEntity = studyCourseEntity
        observableList.clear()
        observableList.add(TeacherWechatItem(this@StudyTabViewModel, studyCourseEntity))
        observableList.add(OfficialAccountItem(this@StudyTabViewModel, studyCourseEntity))
        observableList.add(CourseActionItem(this@StudyTabViewModel, studyCourseEntity))
    }

    /**
     * Only swaps the stored entity. Items already in the list keep the entity they were built
     * with.
     */
    fun updateCourse(studyCourseEntity: StudyCourseEntity) {
        this.studyCourseEntity = studyCourseEntity
    }

    /**
     * Call this before loadChapterInfo when preChapterId must be sent; loadChapterInfo overwrites
     * chapterId and courseId but never preChapterId.
     */
    fun initChapterParams(preId: String, chapId: String, courId: String) {
        this.preChapterId = preId
        this.chapterId = chapId
        this.courseId = courId
    }

     /**
      * modiId 1 opens SearchTestResultActivity with a serialized parameter object, and modiId 2
      * opens DesPlacementActivity with plain ints. Any other value does nothing. toInt throws if
      * courseId or paperId is not a decimal integer.
      */
     private val examCommand = GuardedAction<Any>(ClickAction {
        studyCourseEntity?.let { studyCourseEntity ->
            if (1 == studyCourseEntity.modiId) {
                val trans = Bundle()
                studyCourseEntity.let { course ->
                    val param = TransExerciseParamEntity()
                    param.courseID = course.courseId.toInt()
                    param.paperId = course.paperId.toInt()
                    param.chapterId = -1
                    param.isShowAnswer = true
                    param.localType = 5
                    trans.putSerializable("trans_param", param)
                }
                startActivity(SearchTestResultActivity::class.java, trans)
            }
            if (2 == studyCourseEntity.modiId) {
                val trans = Bundle()
                studyCourseEntity.let { course ->
                    trans.putInt("paperID", course.paperId.toInt())
                    trans.putInt("courseID", course.courseId.toInt())
                    trans.putInt("chapterId", -1)
                }
                startActivity(DesPlacementActivity::class.java, trans)
            }
        }
    })

    /**
     * Each of these four actions only shows its fixed toast text.
     */
    private val followWechatCommand = GuardedAction<Any>(ClickAction {
        showToast("课前预习 关注公众号")
    })

    private val addWechatCommand = GuardedAction<Any>(ClickAction {
        showToast("课前预习 添加微信")
    })

    private val coursewareCommand = GuardedAction<Any>(ClickAction {
        showToast("课件")
    })

    private val classReportCommand = GuardedAction<Any>(ClickAction {
        showToast("课堂报告")
    })

    /**
     * A rapid repeat tap returns before any request. Request code 1 sends the link position, and
     * the reply's status is routed by that same location.
     */
    fun openLink(location : String, statusId :Int, linkId:Int) {
        if (FastClickUtils.isFastClick()) return
        var map = WeakHashMap<String, Any?>()
        // Location "5" is course-level: it takes courseId from studyCourseEntity and sends fixed
        // chapterId -1, preChapterId 0, statusId -1 and linkId -1, ignoring the arguments. Every
        // other location sends the stored chapter ids and the given status and link.
        if (5.toString() == location){
            map.put("courseId",studyCourseEntity?.courseId)
            map.put("chapterId", -1)
            map.put("preChapterId", 0)
            map.put("location",location)
            map.put("statusId",-1)
            map.put("linkId", -1)
        }else{
            map.put("courseId", courseId)
            map.put("chapterId", chapterId)
            map.put("preChapterId",preChapterId)
            map.put("location",location)
            map.put("statusId",statusId)
            map.put("linkId",linkId)
        }
        showLoading()

        requestApi(
            this@StudyTabViewModel, 1, map,
            object : HttpCallback<ResponseEntity<LinkButtonStatus>> {

                override fun onSuccess(requestCode: Int, entity: ResponseEntity<LinkButtonStatus>) {
                    dismissLoading()
                    if (entity.isSuccess) {
                        // A missing status ends handling silently, after the loading indicator is
                        // already gone. If a reason is present, it is shown before the status is
                        // dispatched.
                        val status = entity.result?.status ?: return
                        entity.result?.let{it.reason?.let {
                            showToast(it)
                        }}
                        // location must parse as an integer, and values outside 1..7 do nothing.
                        // For example, location "3" with linkId 12 calls
                        // onYangTeacherChanged(status, 12).
                        when (Integer.parseInt(location)) {
                            1 -> {
                                onPrelearnChanged(status,linkId)
                            }
                            2 -> {
                                onClassEnhanceChanged(status,linkId)
                            }
                            3 -> {
                                onYangTeacherChanged(status,linkId)
                            }
                            4 -> {
                                onCoursewareStatusChanged(status)
                            }
                            5 -> {
                                onExerciseChanged(status)
                            }
                            6 -> {
                                onGotoClassChanged(status)
                            }
                            7 -> {
                                onClassReportStatusChanged(status)
                            }
                        }
                    } else {
                        // A response that arrives but is not successful shows a generic retry
                        // toast without changing any status.
                        showToast("网络请求失败请稍后重试 ")
                    }
                }

                override fun onError(requestCode: Int, error: ApiError?) {
                    dismissLoading()
                    showToast(error?.message())
                }
            })

    }

    /**
     * Does nothing before a chapter is loaded or when kejianid is -1. Otherwise it sends request
     * code 4, and CourseWareCallback handles the reply.
     */
    private fun downloadCourseware() {
        chapterEntity.get()?.let {
            val kejianId = it.chapterInfo.kejianid
            if (kejianId != -1) {
                val map = WeakHashMap<String, Any?>()
                requestApi(this, 4 ,
                    map.apply {
                        put("kejianId", kejianId)
                    },
                    CourseWareCallback(this))
            }
        }
    }

    /**
     * Only status 1 triggers the courseware download; every value is stored.
     */
    fun onCoursewareStatusChanged(statusId: Int) {
        coursewareStatus.set(statusId)
        if (statusId == 1){
            coursewareStatus.set(statusId)
            downloadCourseware()
        }
    }

    /**
     * Status 1 opens the chapter's report page in WebActivity using the application context. A
     * null or empty path opens nothing.
     */
    fun onClassReportStatusChanged(statusId: Int) {
        classReportStatus.set(statusId)
        if (statusId == 1){
            val path = chapterEntity.get()?.chapterInfo?.classReportPath
            if (!TextUtils.isEmpty(path)){
                WebActivity.launch(AppConfig.getContext(), path)
            }
        }
    }


    /**
     * Holds the view model so it can reach the application context and showToast. A reply whose
     * success flag is false is ignored without a toast.
     */
    private class CourseWareCallback(private val model: StudyTabViewModel) :
        HttpCallback<ResponseEntity<CourseWareEntity>> {
        override fun onSuccess(requestCode: Int, entity: ResponseEntity<CourseWareEntity>) {
            if(entity.success){
                CourseWareActivity.start(model.getApplication<Application>(), entity.result)
           }
        }

        override fun onError(requestCode: Int, error: ApiError?) {
            model.showToast("网络访问失败，请稍后重试")
        }

    }

    /**
     * Status 1 opens after-class study, and status 3 opens the test result screen with type 2.
     * Status 2 and any other value are only stored.
     */
    fun onClassEnhanceChanged(statusId: Int, linkId: Int) {
        classEnhanceStatus.set(statusId)
        when(statusId){
            1 -> {
                openAfterClassStudy(linkId)
            }

            2 -> {
            }

            3 -> {
                openSearchTest(linkId, 2)
            }
        }
    }

    /**
     * Status 1 opens the teacher screen, and status 3 opens the test result screen with type 3.
     * Other values are only stored.
     */
    fun onYangTeacherChanged(statusId: Int, linkId: Int) {
        yangTeacherStatus.set(statusId)
        when(statusId){
            1 -> {
                openLitterTeacher(linkId)
            }

            2 -> {
            }

            3 -> {
                openSearchTest(linkId, 3)
            }

        }
    }

    /**
     * Statuses 1 and 3 both open preview study, passing the status itself as the type so the
     * screen can tell them apart.
     */
    fun onPrelearnChanged(statusId: Int, linkId: Int) {
        prelearnStatus.set(statusId)
        when(statusId){
            1 -> {
                openPreviewStudy(linkId, 1)
            }

            2 -> {
            }

            3 -> {
                   openPreviewStudy(linkId, 3)
            }

        }
    }

    /**
     * Statuses 1 and 3 both go through identity verification, and status 4 fetches playback info.
     * Results arrive through the two SingleLiveEvents.
     */
    fun onGotoClassChanged(statusId: Int) {
        gotoClassStatus.set(statusId)
        when(statusId){
            1 -> {
                verifyIdentity()
            }

            4 -> {
                loadPlaybackInfo()
            }

            3 -> {
                verifyIdentity()
            }
        }
    }

    /**
     * Reached from openLink location "5". It builds the same bundles as examCommand but chooses by
     * status instead of modiId. When studyCourseEntity is null, the activity still starts with an
     * empty Bundle.
     */
    fun onExerciseChanged(statusId: Int) {
        exerciseStatus.set(statusId)
        when (statusId) {
            1 -> {
                val trans = Bundle()
                studyCourseEntity?.let { course ->
                    val param = TransExerciseParamEntity()
                    param.courseID = course.courseId.toInt()
                    param.paperId = course.paperId.toInt()
                    param.chapterId = -1
                    param.isShowAnswer = true
                    param.localType = 5
                    trans.putSerializable("trans_param", param)
                }
                startActivity(SearchTestResultActivity::class.java, trans)
            }
            2 -> {
                val trans = Bundle()
                studyCourseEntity?.let { study ->
                    trans.putInt("paperID", Integer.parseInt(study.paperId))
                    trans.putInt("courseID", Integer.parseInt(study.courseId))
                    trans.putInt("chapterId", -1)
                }
                startActivity(DesPlacementActivity::class.java, trans)
            }
        }
    }

    /**
     * Emits the sorted link list from loadChapterInfo, only when the list is non-empty.
     */
    private val struLinkListEvent = SingleLiveEvent<List<StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean>>()

    fun getStruLinkListEvent(): SingleLiveEvent<List<StudyCenterChapterEntity.ChapterInfoBean.StruLinkListBean>> {
        return struLinkListEvent
    }

    /**
     * courseID and chapterId are added only when set, and Integer.parseInt throws on a non-numeric
     * id. paperID is always -1 for this screen.
     */
    fun openAfterClassStudy(linkId: Int) {
        var trans = Bundle()
        if (!TextUtils.isEmpty(courseId)) {
            trans.putInt("courseID", Integer.parseInt(courseId))
        }
        if (!TextUtils.isEmpty(chapterId)) {
            trans.putInt("chapterId", Integer.parseInt(chapterId))
        }
        trans.putInt("linkID", linkId)
        trans.putInt("paperID", -1)
        startActivity(DesAfterClassStudyActivity::class.java, trans)
    }

    /**
     * type becomes localType: 2 when called from the class-enhance handler and 3 from the teacher
     * handler. Empty ids leave those fields at the parameter object's defaults.
     */
    fun openSearchTest(linkId: Int, type: Int) {
        val param = TransExerciseParamEntity()
        var trans = Bundle()
        if (!TextUtils.isEmpty(courseId)) {
            param.courseID = Integer.parseInt(courseId)
        }
        if (!TextUtils.isEmpty(chapterId)) {
            param.chapterId = Integer.parseInt(chapterId)
        }
        param.localType = type
        param.linkID = linkId
        param.paperId = -1
        trans.putSerializable("trans_param", param)
        startActivity(SearchTestResultActivity::class.java, trans)
    }

    /**
     * type carries the prelearn status (1 or 3) so one activity serves both cases.
     */
    fun openPreviewStudy(linkId: Int, type: Int) {
        var trans = Bundle()
        if (!TextUtils.isEmpty(courseId)) {
            trans.putInt("courseID", Integer.parseInt(courseId))
        }
        if (!TextUtils.isEmpty(chapterId)) {
            trans.putInt("chapterId", Integer.parseInt(chapterId))
        }
        trans.putInt("linkID", linkId)
        trans.putInt("paperID", -1)
        trans.putInt("type", type)
        startActivity(DesPreviewStudyActivity::class.java, trans)
    }

    /**
     * Builds the same bundle shape as openAfterClassStudy but targets the teacher activity.
     */
    fun openLitterTeacher(linkId: Int) {
        var trans = Bundle()
        if (!TextUtils.isEmpty(courseId)) {
            trans.putInt("courseID", Integer.parseInt(courseId))
        }
        if (!TextUtils.isEmpty(chapterId)) {
            trans.putInt("chapterId", Integer.parseInt(chapterId))
        }
        trans.putInt("linkID", linkId)
        trans.putInt("paperID", -1)
        startActivity(DesLitterTeacherActivity::class.java, trans)
    }

    /**
     * Both lifecycle hooks are empty, so the status fields and list survive until the next load or
     * bindCourse call.
     */
    override fun onStop() {

    }

    override fun onReleaseResources() {

    }
}
