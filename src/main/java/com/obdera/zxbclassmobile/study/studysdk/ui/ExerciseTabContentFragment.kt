/*
 * Shows one exercise tab's content. The fragment is built through newInstance with an
 * IndexTabEntity in its arguments, and initData reads that entity back into
 * ExerciseTabContentViewModel. Photo and video results arrive over EventBus and are forwarded to
 * the view model only when their index matches this tab's position, so several tab fragments can
 * stay registered at once. The view model in turn emits mediaEvent and videoPathEvent, which this
 * fragment turns into a full-screen image preview or a video player launch. Registration in
 * initData is undone in onDestroy.
 */
package com.obdera.zxbclassmobile.study.studysdk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.obdera.zxbclassmobile.BR
import com.obdera.zxbclassmobile.R
import com.obdera.zxbclassmobile.app.ui.activity.BaseViewModelFragment
import com.obdera.zxbclassmobile.app.utils.ImageEngineFactory
import com.obdera.zxbclassmobile.databinding.ExerciseTabContentBinding
import com.obdera.zxbclassmobile.study.cameraorrecord.CameraRecordInfo
import com.obdera.zxbclassmobile.study.studysdk.entites.IndexTabEntity
import com.obdera.zxbclassmobile.study.studysdk.viewmodel.ExerciseTabContentViewModel
import com.obdera.zxbclassmobile.study.studytab.play.VideoPlayActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ExerciseTabContentFragment :
    BaseViewModelFragment<ExerciseTabContentBinding, ExerciseTabContentViewModel>() {

    companion object Factory {
        fun newInstance(indexTab: IndexTabEntity): ExerciseTabContentFragment {
            val fragment = ExerciseTabContentFragment()
            val bundle = Bundle()
            bundle.putSerializable("indexTab", indexTab)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        // The cast fails if arguments are null or lack indexTab, so instances should come from
        // newInstance.
        var bean = arguments?.getSerializable("indexTab") as IndexTabEntity
        viewModel.indexTabEntity = bean
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.onFinalized()
    }

    override fun initRequests() {
        super.initRequests()
        viewModel.mediaEvent.observe(this, Observer {
            if (null != it) {
                // Wraps the single media item in a list and opens the external preview at index 0,
                // its only entry.
                var selectList = ArrayList<LocalMedia>()
                selectList.add(it)
                PictureSelector
                    .create(this)
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(false)
                    .loadImageEngine(ImageEngineFactory.getEngine())
                    .openExternalPreview(0, selectList)
            }
        })

        viewModel.videoPathEvent.observe(this, Observer {
            if (null != it) {
                // The player starts only while the fragment is attached; when activity is null,
                // the event is dropped.
                this?.activity?.let { it1 -> VideoPlayActivity.start(it, it1) }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every registered tab receives each event; for example, an event with index 2 reaches
     * onPhotoSelected only in the tab whose viewModel.position is 2.
     */
    @Subscriber(tag = "CAMERA_ADD_PHOTO")
    fun selectPhoto(event: CameraRecordInfo) {
        if (event.index == viewModel.position) {
            viewModel.onPhotoSelected(event)
        }
    }

    /**
     * Applies the same position filter as for photos, routing the recording to onVideoRecorded.
     */
    @Subscriber(tag = "CAMERA_ADD_VIDEO")
    fun selectVideo(event: CameraRecordInfo) {
        if (event.index == viewModel.position) {
            viewModel.onVideoRecorded(event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.exercise_tab_content
    }

    override fun getVariableId(): Int {
        return BR.exerciseContentViewModel
    }
}
