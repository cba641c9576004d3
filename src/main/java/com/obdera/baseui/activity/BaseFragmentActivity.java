package com.obdera.baseui.activity;

/**
 * 承载 Fragment 的模板 Activity，模板与 BaseActivity 相同（AppCompatActivity 即是 FragmentActivity）。
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
