/*
 * Turns two request modes into raw POST calls: mode 0 fetches topic info parsed as
 * ExercisesEntity, and mode 1 submits analysis results parsed as ExercisesAnswerEntity. Both build
 * a TaskRequest against the inherited host with the caller's params, mark it paused and pass it to
 * postRaw. The caller's callback is cast to the matching entity type. The two save methods hand a
 * list to the exercise or answer manager singleton's replaceAll.
 */
package com.obdera.zxbclassmobile.study.studysdk.net

import android.util.Log
import com.obdera.zxbclassmobile.app.auth.UserPrefs
import com.obdera.zxbclassmobile.app.model.AppNetModel
import com.obdera.zxbclassmobile.study.studysdk.dao.ExercisesAnswerManager
import com.obdera.zxbclassmobile.study.studysdk.dao.ExercisesManager
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesAnswerEntity
import com.obdera.zxbclassmobile.study.studysdk.entites.ExercisesEntity
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.TaskRequest
import java.util.WeakHashMap

class ExercisesNetModel : AppNetModel() {

    @Suppress("UNCHECKED_CAST")
    override fun setRequestParam(mode: Int, params: WeakHashMap<*, *>?, callback: ResponseCallBack<*>?) {
        // A mode other than 0 or 1 matches no branch, so no request is built and the callback is
        // never used.
        when (mode) {
            TYPE_EXERCICES -> {
                /**
                 * 获取题目信息
                 */
                val taskRequest = TaskRequest(mode, host, "/learn/topic/info", params)
                taskRequest.setPaused(true)
                // The cast is unchecked because of type erasure, so a callback built for another
                // type is not rejected here.
                postRaw(taskRequest, ExercisesEntity::class.java, callback as ResponseCallBack<ExercisesEntity>)
            }
            TYPE_ANSWERS -> {
                /**
                 * 提交答案
                 */
                val taskRequest = TaskRequest(mode, host, "/learn/analysis/results", params)
                // uid and sId are only written to the debug log; neither is added to params.
                val uid = UserPrefs.getUserId()
                val sId = UserPrefs.getUserName()
                Log.d("TokenInterceptor", "setRequestParam: uid == $uid")
                Log.d("TokenInterceptor", "setRequestParam: sId == $sId")
                Log.d("TokenInterceptor", "setRequestParam: $params")
                taskRequest.setPaused(true)
                postRaw(taskRequest, ExercisesAnswerEntity::class.java, callback as ResponseCallBack<ExercisesAnswerEntity>)
            }
        }
    }

    fun saveExercises(list: List<ExercisesEntity>) {
        ExercisesManager.getInstance().replaceAll(list)
    }


    fun saveAnswers(list: List<ExercisesAnswerEntity>) {
        ExercisesAnswerManager.getInstance().replaceAll(list)
    }

    companion object {

        /**
         * Callers pass these values as mode: 0 selects the topic-info request and 1 selects the
         * answer submission.
         */
        private val TYPE_EXERCICES = 0
        private val TYPE_ANSWERS = 1
    }
}
