package com.zalnotra.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 课堂界面的基类
 */
public abstract class TKBaseActivity extends AppCompatActivity {
}
