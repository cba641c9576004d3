/*
 * Backs the news hub screen with two entries and an unread flag for each. noticeCommand and
 * studyRemindCommand open the notice and study-reminder lists. checkInformRead and
 * checkLearnRemindRead both go through requestStatus, which sends uid and sid from UserPrefs with
 * code 3 or 4, the codes of NewsPushModel's read-state endpoints. The Int result then sets
 * informUnread or learnRemindUnread.
 */
package com.obdera.zxbclassmobile.mine.news.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.obdera.zxbclassmobile.app.auth.UserPrefs
import com.obdera.zxbclassmobile.app.utils.requestApi
import com.obdera.zxbclassmobile.app.viewmodel.BaseListViewModel
import com.obdera.zxbclassmobile.mine.news.model.NewsPushModel
import com.obdera.zxbclassmobile.mine.news.ui.NoticeMessageActivity
import com.obdera.zxbclassmobile.mine.news.ui.StudyRemindActivity
import com.pritaren.commonlib.base.ApiRequestMode
import com.pritaren.commonlib.base.ResponseCallBack
import com.pritaren.commonlib.base.ResponseEntity
import com.pritaren.commonlib.binding.ClickAction
import com.pritaren.commonlib.binding.GuardedAction
import com.pritaren.commonlib.utils.ApiError
import java.util.WeakHashMap

class NewsViewModel(application: Application) : BaseListViewModel<NewsPushModel>(application) {
    //刷新命令
    val refreshCommand: GuardedAction<Any> = GuardedAction(ClickAction { onRefresh() })

    //已读未读
    val informUnread = ObservableField(false)
    /**
     * Both flags start false and change only after a successful status response.
     */
    val learnRemindUnread = ObservableField(false)

    /**
     * Neither navigation command checks login before opening its screen.
     */
    val noticeCommand: GuardedAction<Any> = GuardedAction(ClickAction {
        startActivity(NoticeMessageActivity::class.java)
    })

    val studyRemindCommand: GuardedAction<Any> = GuardedAction(ClickAction {
        // The bundle is empty, so StudyRemindActivity receives no extras from this entry.
        val bundle = Bundle()
        startActivity(StudyRemindActivity::class.java, bundle)
    })

    override fun createModel(): NewsPushModel {
        return NewsPushModel()
    }

    override fun loadData2() {

    }

    /**
     * Code 3 is the id NewsPushModel maps to pushInformIsRead; checkLearnRemindRead's code 4 maps
     * to learnRemindIsRead.
     */
    fun checkInformRead(){
        requestStatus(3)
    }

    fun checkLearnRemindRead(){
        requestStatus(4)
    }


    /**
     * Any code other than 3 or 4 builds the headers but sends no request.
     */
    fun requestStatus(requestCode:Int){
        val headers = WeakHashMap<String, Any>()
        headers["uid"] = UserPrefs.getUserId()
        // sid carries the user name from UserPrefs, not a session value.
        headers["sid"] = UserPrefs.getUserName()
        when(requestCode){
            //通知是否已读
            3->{
                requestApi(this,requestCode,headers,object : ResponseCallBack<ResponseEntity<Int>>(){
                    override fun onSuccess(code: Int, response: ResponseEntity<Int>) {
                        // An unsuccessful response leaves the flag as it was.
                        if (response.success) {
                            val result = response.result
                            // A result of 0 means unread; for example 0 sets the flag to true,
                            // while 1 or null sets it to false.
                            if (result != null && result == 0) {
                                informUnread.set(true)
                            } else {
                                informUnread.set(false)
                            }
                        }
                    }
                    // A failed call leaves informUnread unchanged.
                    override fun onFailure(code: Int, error: ApiError) {
                    }
                })
            }
            //学习提醒是否已读
            4->{
                requestApi(this,requestCode,headers,object : ResponseCallBack<ResponseEntity<Int>>(){
                    override fun onSuccess(code: Int, response: ResponseEntity<Int>) {
                        if (response.success) {
                            val result = response.result
                            // Uses the same mapping as the notice branch: only a result of 0 marks
                            // study reminders unread.
                            if (result != null && result == 0) {
                                learnRemindUnread.set(true)
                            } else {
                                learnRemindUnread.set(false)
                            }
                        }
                    }
                    // A failed call leaves learnRemindUnread unchanged.
                    override fun onFailure(code: Int, error: ApiError) {
                    }
                })
            }
        }
    }
}
