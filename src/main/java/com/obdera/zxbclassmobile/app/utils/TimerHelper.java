/*
 * Runs two kinds of tickers. An RxJava countdown reports values from totalCount down to 0 on the
 * main thread. A java.util.Timer count-up reports elapsed seconds each second and posts an
 * hh:mm:ss string to an ObservableField through a main-looper Handler. stop ends both, while
 * cancelTimer ends only the count-up; formatTime turns a second count into mm:ss or hh:mm:ss text.
 */
package com.obdera.zxbclassmobile.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.databinding.ObservableField;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class TimerHelper {
    /**
     * Only the subscription of the most recent countdown is kept here, and stop disposes that one.
     */
    private Disposable disposable;
    private Timer timer = null;
    private TimerTask timerTask = null;
    private Handler handler;

    public TimerHelper() {
    }

    /**
     * 开启倒计时
     *
     * @param start      首次延迟（秒）
     * @param interval   间隔（秒）
     * @param totalCount 累计次数
     */
    public void startRxCountdown(long start, long interval, final int totalCount, final TickListener listener) {
        Observable.interval(start, interval, TimeUnit.SECONDS)//每隔interval秒发送一条数据
                .take(totalCount + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // With take(totalCount + 1), the input n runs from 0 to totalCount, so
                        // this yields totalCount down to 0; for example, totalCount 3 gives 3, 2,
                        // 1, 0.
                        return Math.abs(totalCount - aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so stop can cancel the countdown before it finishes.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        notifyTick(aLong);
                    }

                    private void notifyTick(Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void stop() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        cancelTimer();
    }

    public interface TickListener {
        void onTick(long l);
    }

    public String formatTime(int second) {
        String timeStr = null;
        int hour = 0;
        int minute;
        // Example: 3725 gives 5 seconds and 62 minutes, which are split below into 1 hour and 2
        // minutes, so the result is 01:02:05. 125 gives 02:05, because the hour part is dropped
        // when it is zero.
        int surplusSecond = second % 60;
        minute = second / 60;
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        String sss = "";
        String mmm = "";
        String hhh = "";
        if (surplusSecond < 10) {
            sss = "0" + surplusSecond;
        } else {
            sss = "" + surplusSecond;
        }
        if (minute < 10) {
            mmm = "0" + minute;
        } else {
            mmm = "" + minute;
        }
        if (hour < 10) {
            hhh = "0" + hour;
        } else {
            hhh = "" + hour;
        }
        if (hour == 0) {
            timeStr = mmm + ":" + sss;
        } else {
            timeStr = hhh + ":" + mmm + ":" + sss;
        }
        return timeStr;
    }


    public void startTimer(ObservableField<String> timeLength, TickListener tickListener) {
        // Bound to the main looper so the ObservableField is set on the main thread, while the
        // timer thread produces the text.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                timeLength.set(msg.obj.toString());
            }
        };

        timer = new Timer();
        timerTask = new TimerTask() {
            int count = 0;

            @Override
            public void run() {
                Message message = Message.obtain();
                // onTick runs on the Timer's background thread, not the main thread; count is 0 on
                // the first run and grows by one each second.
                tickListener.onTick(count);
                message.obj = formatDuration(count);
                count++;
                handler.sendMessage(message);
            }
        };
        // Runs with no delay and a 1000 ms period. Each call creates a new Timer and task,
        // replacing the fields.
        timer.schedule(timerTask, 0, 1000);

    }

    private String formatDuration(int count) {
        // 3725 gives 1 hour, 2 minutes and 5 seconds, formatted as 01:02:05; hours are not wrapped
        // at 24.
        int hours = count / (60 * 60);
        int minutes = (count % (60 * 60)) / 60;
        int seconds = count % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public void cancelTimer() {
        if (timerTask != null) {
            boolean cancel = timerTask.cancel();
            if (!cancel) {
                timerTask.cancel();
            }
            // The Timer's thread ends only with the Timer, whatever the task's cancel returned.
            timer.cancel();
        }
        if (handler != null) {
            handler = null;
        }
    }

}
