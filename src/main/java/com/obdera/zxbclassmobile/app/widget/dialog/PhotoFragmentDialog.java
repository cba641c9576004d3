/*
 * Shows a panel with camera, album and cancel actions and turns the user's choice into a listener
 * callback. createContentView inflates the layout, routes every clickable view to onClick and
 * reads the selection options from the fragment arguments. onClick checks the storage permission
 * and either launches PictureSelector or asks for the permission; onRequestPermissionsResult then
 * launches it once the permission is granted. The picker's result returns through
 * onActivityResult. When multiple is set it goes to MultiSelectListener as a list; otherwise the
 * first item goes to SingleSelectListener as a File. A result is dropped if the matching listener
 * is not set by the time it arrives.
 */
package com.obdera.zxbclassmobile.app.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obdera.zxbclassmobile.R;
import com.obdera.zxbclassmobile.app.utils.ImageEngineFactory;
import com.obdera.zxbclassmobile.app.utils.PictureCacheEngine;
import com.pritaren.commonlib.utils.FileUtils;
import com.pritaren.commonlib.utils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * 拍照或从相册选择图片的弹窗
 */
public class PhotoFragmentDialog extends BaseFragmentDialog implements View.OnClickListener {

    RelativeLayout backgroundLayout;//半透明布局
    TextView cameraButton;//拍照
    TextView selectButton;//相册
    TextView cancelButton;//取消
    private View rootView;
    private RxPermissions rxPermissions;

    private int mode = 2;
    private boolean clip;
    /**
     * Picks both the launch branch in openCamera2 and openGallery2 and the delivery path in
     * onActivityResult, so these always agree. The "ismultiple" argument overrides it.
     */
    private boolean multiple = false;//是否多选
    /**
     * When arguments are present, getBoolean("crop") defaults to false, so this initial true only
     * survives if there are no arguments.
     */
    private boolean crop = true;//是否裁剪
    private File imageFile;
    private String imagePath;//图片地址
    /**
     * Only the "isCut" argument sets this, with a default of true there. With no arguments at all
     * it stays false, so single-select launches do not crop and the original image path is
     * returned.
     */
    private boolean cut;//是否允许裁剪
    /**
     * Passed to the multi-select gallery as the preselected items. It is null when the
     * "selectmedialist" argument is absent.
     */
    private List<LocalMedia> selectionMedia;//默认选中的图片
    private List<LocalMedia> selectedMedia;//已选中的图片
    /**
     * Clamped to at least 1 in createContentView, because a missing "maxselectnum" argument reads
     * as 0.
     */
    private int maxSelectNum = 1;//最大可选的数量,默认1
    private int minSelectNum = 1;//最小可选的数量，默认1
    private Bundle arguments;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        fullScreen = false;
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imagePath != null) {
            imagePath = null;
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The half-transparent background and the cancel button both close the dialog.
            // dismissAllowingStateLoss does not throw if the fragment's state has already been
            // saved.
            case R.id.rl_halftransparent:
            case R.id.tv_cancel:
                this.dismissAllowingStateLoss();
                break;
            case R.id.tv_camera_photo:
                // The camera path is gated on WRITE_EXTERNAL_STORAGE. Request code 104 tells
                // onRequestPermissionsResult to open the camera once the user grants it.
                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //打开相机
                    openCamera2(100);
                } else {
                    // This uses the fragment's own requestPermissions, so the answer comes back to
                    // this fragment's onRequestPermissionsResult and not to the activity.
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
                }

                break;

            case R.id.tv_select_photo:
                // The album path is gated on READ_EXTERNAL_STORAGE. Request code 103 leads back to
                // openGallery2 after the permission is granted.
                if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //打开相册
                    openGallery2(102);
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        //加载布局
        rootView = inflater.inflate(R.layout.dialog_photo_select, container, false);

        // Built from the host activity and used here only for isGranted checks. The actual
        // permission requests go through the fragment.
        rxPermissions = new RxPermissions(getActivity());

        backgroundLayout = rootView.findViewById(R.id.rl_halftransparent);
        cameraButton = rootView.findViewById(R.id.tv_camera_photo);
        selectButton = rootView.findViewById(R.id.tv_select_photo);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        backgroundLayout.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        //获取传递过来的参数
        arguments = getArguments();

        // Without arguments, the field defaults stay in effect: single select, at most 1 and at
        // least 1 image, and cut is false.
        if (arguments != null) {
            clip = arguments.getBoolean("isClip");
            multiple = arguments.getBoolean("ismultiple");//是否多选
            crop = arguments.getBoolean("crop");//是否裁剪
            cut = arguments.getBoolean("isCut", true);//是否允许裁剪
            // getInt returns 0 for a missing key, and the checks below raise 0 or a negative value
            // to 1. For example, maxselectnum of -3 becomes 1.
            maxSelectNum = arguments.getInt("maxselectnum");//最大可选数量
            minSelectNum = arguments.getInt("minselectnum");//最小可选数量
            selectionMedia = arguments.getParcelableArrayList("selectmedialist");//默认选中的图片
            if (minSelectNum <= 0) {
                minSelectNum = 1;
            }
            if (maxSelectNum <= 0) {
                maxSelectNum = 1;
            }
        }

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The first grant result matches the single permission that was requested. If it is denied
        // or empty, nothing opens and the panel stays up.
        if (requestCode == 104) {//拍照回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera2(100);
            }
        } else if (requestCode == 103) {//相册回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery2(102);
            }
        } else if (requestCode == 105) {//再次请求打开相机
            openCamera2(100);
        }
    }

    /**
     * 拍照
     */
    private void openCamera2(int requestCode) {
        // One crop style object is shared by both camera branches below.
        PictureCropParameterStyle cropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.black),
                ContextCompat.getColor(getContext(), R.color.black),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(getContext(), R.color.white),
                false);

        // In multi-select mode cropping is forced off, so the list handed to MultiSelectListener
        // holds uncropped images. In single mode cropping follows cut, which matches the cut-path
        // choice in onActivityResult.
        if (multiple) {
            PictureSelector.create(getActivity())
                    .openCamera(PictureMimeType.ofImage())//拍照
                    .theme(R.style.picture_zxx_style)
                    .imageEngine(ImageEngineFactory.createEngine()) // 加载图片引擎
                    .selectionMode(1)// 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)//是否显示拍照按钮
                    .isZoomAnim(true)
                    .enableCrop(false)//是否裁剪，多选时不裁剪
                    .compress(true)//是否压缩
                    .setPictureCropStyle(cropParameterStyle)//裁剪样式
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(requestCode);
        } else {
            PictureSelector.create(getActivity())
                    .openCamera(PictureMimeType.ofImage())//拍照
                    .theme(R.style.picture_zxx_style)
                    .imageEngine(ImageEngineFactory.createEngine()) // 加载图片引擎
                    .selectionMode(1)// 单选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)//是否显示拍照按钮
                    .isZoomAnim(true)
                    .enableCrop(cut)//是否裁剪
                    .compress(true)//是否压缩
                    .setPictureCropStyle(cropParameterStyle)//裁剪样式
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(requestCode);
        }

    }

    /**
     * 拍照及相册选择的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            intent.getData();
        }
        // Any result other than RESULT_OK, such as the user backing out of the picker, is ignored
        // without a callback.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //   图片选择结果回调
                case 102:
                // Camera (100) and album (102) results are handled the same way, because both are
                // read back through PictureSelector.obtainMultipleResult.
                case 100:
                    selectedMedia = PictureSelector.obtainMultipleResult(intent);//已经选中的图片
                    // An empty selection returns silently, so neither listener is called.
                    if (selectedMedia.isEmpty()) {
                        return;
                    }
                    if (multiple) {//多选回调
                        if (multiSelectListener != null) {
                            multiSelectListener.onMediaSelected(selectedMedia);
                        }
                    } else {//单选回调
                        // In single mode only the first item is used, even if the picker returned
                        // more.
                        LocalMedia localMedia = selectedMedia.get(0);
                        // cut was also passed to enableCrop in the single-mode launch, so when it
                        // is true the cut path should hold the cropped output. Otherwise the real
                        // path of the original is used.
                        if (cut) {
                            //使用裁剪之后的图片
                            imageFile = FileUtils.getFile(new String[]{localMedia.getCutPath()});
                        } else {
                            //使用原图
                            imageFile = FileUtils.getFile(new String[]{localMedia.getRealPath()});
                        }
                        // The log tag differs by one character depending on whether the result
                        // came from the camera (100) or the album (102).
                        LogUtils.i(requestCode == 100 ? "imageFile>>>>>>>" : "imageFile>>>>>>", imageFile.getAbsolutePath());
                        if (singleSelectListener != null) {
                            singleSelectListener.onSelectedPhoto(imageFile);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 打开相册
     */
    private void openGallery2(int requestCode) {
        if (multiple) {//多选
            // Multi-select mode preloads the previously chosen images from selectionMedia and
            // enforces the clamped min and max counts.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .selectionData(selectionMedia)
                    .theme(R.style.picture_zxx_style)
                    .imageEngine(ImageEngineFactory.createEngine()) // 加载图片引擎
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(minSelectNum)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(2)// 多选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(requestCode);

        } else {//单选
            // Unlike the multi-select branch, this one passes no preselected data, and crop
            // follows cut.
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_zxx_style)
                    .imageEngine(ImageEngineFactory.createEngine()) // 加载图片引擎
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(minSelectNum)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(2)// 多选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)
                    .enableCrop(cut)// 是否裁剪
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(requestCode);
        }
    }

    /**
     * Receives a single File in non-multiple mode. It is looked up at result time, so it can be
     * set after the dialog is shown.
     */
    private SingleSelectListener singleSelectListener;

    public interface SingleSelectListener {
        void onSelectedPhoto(File file);
    }

    public void setSingleSelectListener(SingleSelectListener singleSelectListener) {
        this.singleSelectListener = singleSelectListener;
    }

    /**
     * Receives the full picker list in multiple mode. It is null-checked before use, so leaving it
     * unset just drops the result.
     */
    private MultiSelectListener multiSelectListener;

    public interface MultiSelectListener {
        void onMediaSelected(List<LocalMedia> mediaList);
    }

    public void setMultiSelectListener(MultiSelectListener multiSelectListener) {
        this.multiSelectListener = multiSelectListener;
    }


}
