/*
 * Maps layout resource ids and root-view tags to binding objects for the data binding framework. A
 * static table turns each R.layout id into a local number from 1 to 96. getDataBinder switches on
 * that number, checks the root view's tag string, and constructs the matching binding class,
 * picking a separate class when the tag names the layout-sw600dp folder. getLayoutId runs the
 * reverse path, from a tag string back to the R.layout id, and convertBrIdToString turns a binding
 * variable id into its name. Two nested holder classes keep those reverse tables, and
 * collectDependencies lists the library mappers that are asked about layouts this class answers
 * with null.
 */
package com.obdera.zxbclassmobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdera.zxbclassmobile.databinding.ATestDatabindingTemplateBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityAddTeacherWechatBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityConfirmOrderBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityCouponListBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityCourseWareBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityCourseWareBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.ActivityEditUserItemBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityEditUserItemBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.ActivityExerciseAnswerBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityExerciseBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityExerciseCameraBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityExpressInfoBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityFeedbackBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityFollowOfficialAccountBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityGiftImageBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityInvoiceBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityNewsBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityNoticeMessageBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityPositiveEnergyBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityStudyRemindBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityUserinfoBindingImpl;
import com.obdera.zxbclassmobile.databinding.ActivityUserinfoBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.ActivityVideoPlayBindingImpl;
import com.obdera.zxbclassmobile.databinding.AddressManagerActivityBindingImpl;
import com.obdera.zxbclassmobile.databinding.AddressNewActivityBindingImpl;
import com.obdera.zxbclassmobile.databinding.CameraHomeworkActivityBindingImpl;
import com.obdera.zxbclassmobile.databinding.CameraHomeworkActivityBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.CameraRecordActivityBindingImpl;
import com.obdera.zxbclassmobile.databinding.CameraRecordActivityBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.ChapterItemClassEnhanceBindingImpl;
import com.obdera.zxbclassmobile.databinding.ChapterItemCoursewareReportBindingImpl;
import com.obdera.zxbclassmobile.databinding.ChapterItemCoursewareReportBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.ChapterItemGotoclassBindingImpl;
import com.obdera.zxbclassmobile.databinding.ChapterItemHeaderBindingImpl;
import com.obdera.zxbclassmobile.databinding.ChapterItemPrelearnBindingImpl;
import com.obdera.zxbclassmobile.databinding.ChapterItemYangTeacherBindingImpl;
import com.obdera.zxbclassmobile.databinding.ChapterPrelearnExamBindingImpl;
import com.obdera.zxbclassmobile.databinding.ChapterPrelearnTeacherBindingImpl;
import com.obdera.zxbclassmobile.databinding.ChapterPrelearnWechatAccountBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseActivityChapterBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseActivityDetailBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseActivityShoppingCarBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseActivityTeacherBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseFragmentItemBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseFragmentMainBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseFragmentTeacherIntroduceBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseFragmentTeacherPrimaryTeachBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseItemChapterBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseItemDetailChapterBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseItemDetailChapterSecondBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseItemDetailContentBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseItemDetailContentSecondBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseItemDetailTeacherBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseItemDetailTopBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseItemPrimaryTeachBindingImpl;
import com.obdera.zxbclassmobile.databinding.CourseItemShoppingCarBindingImpl;
import com.obdera.zxbclassmobile.databinding.DesAfterClassActivityBindingImpl;
import com.obdera.zxbclassmobile.databinding.DesAfterClassActivityBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.DesDisciplineActivityBindingImpl;
import com.obdera.zxbclassmobile.databinding.DesDisciplineActivityBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.DesLitterTeacherActivityBindingImpl;
import com.obdera.zxbclassmobile.databinding.DesLitterTeacherActivityBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.DesPlacementResultStudyActivityBindingImpl;
import com.obdera.zxbclassmobile.databinding.DesPlacementResultStudyActivityBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.DesPlacementStudyActivityBindingImpl;
import com.obdera.zxbclassmobile.databinding.DesPlacementStudyActivityBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.DesPreviewStudyActivityBindingImpl;
import com.obdera.zxbclassmobile.databinding.DesPreviewStudyActivityBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.ExerciseAnswerParseBindingImpl;
import com.obdera.zxbclassmobile.databinding.ExerciseAnswerQuestContentBindingImpl;
import com.obdera.zxbclassmobile.databinding.ExerciseItemAddPhotoBindingImpl;
import com.obdera.zxbclassmobile.databinding.ExerciseItemAddVideoBindingImpl;
import com.obdera.zxbclassmobile.databinding.ExerciseQuestContentBindingImpl;
import com.obdera.zxbclassmobile.databinding.ExerciseTabContentBindingImpl;
import com.obdera.zxbclassmobile.databinding.FragmentStudyCenterCourseItemBindingImpl;
import com.obdera.zxbclassmobile.databinding.FragmentStudyCenterTabBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemAddressManagerBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemExamResultBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemExamResultBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.ItemExpressInfoBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemExpressTopBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemExpressTopSecondBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemFeedbackPicBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemGiftImageBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemInvoiceBottomBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemInvoiceEletronicBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemInvoiceTopBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemInvoiceVatBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemNoticeMessageBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemPositiveEnergyBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemPositiveEnergyHeadBindingImpl;
import com.obdera.zxbclassmobile.databinding.ItemStudyRemindBindingImpl;
import com.obdera.zxbclassmobile.databinding.MineActivityOrderDetailBindingImpl;
import com.obdera.zxbclassmobile.databinding.MineFragmentBindingImpl;
import com.obdera.zxbclassmobile.databinding.MineFragmentBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.MineFragmentCouponBindingImpl;
import com.obdera.zxbclassmobile.databinding.MineFragmentOrderBindingImpl;
import com.obdera.zxbclassmobile.databinding.MineItemCouponBindingImpl;
import com.obdera.zxbclassmobile.databinding.MineItemOrderBindingImpl;
import com.obdera.zxbclassmobile.databinding.MineItemOrderCourseItemBindingImpl;
import com.obdera.zxbclassmobile.databinding.OderItemCouponBindingImpl;
import com.obdera.zxbclassmobile.databinding.OrderItemBalanceBindingImpl;
import com.obdera.zxbclassmobile.databinding.OrderItemCouponsBindingImpl;
import com.obdera.zxbclassmobile.databinding.OrderItemCourseInfoBindingImpl;
import com.obdera.zxbclassmobile.databinding.OrderItemGiftBindingImpl;
import com.obdera.zxbclassmobile.databinding.OrderItemHaveAddressBindingImpl;
import com.obdera.zxbclassmobile.databinding.OrderItemHaveNoAddressBindingImpl;
import com.obdera.zxbclassmobile.databinding.OrderItemInvoiceBindingImpl;
import com.obdera.zxbclassmobile.databinding.StudyFragmentBindingImpl;
import com.obdera.zxbclassmobile.databinding.StudyFragmentBindingSw600dpImpl;
import com.obdera.zxbclassmobile.databinding.StudyTabFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's abstract mapper but holds no instance fields, so every instance answers
 * the same way. All lookup data lives in static tables that are filled once, during class
 * initialization, and only read afterwards. The numbered constants, the lookup table, the switch
 * in getDataBinder and the tag table in InnerLayoutIdLookup describe the same set of layouts and
 * must change together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not handled here". Each constant must stay positive,
   * unique, and match exactly one case label in the switch; two layouts sharing a number would
   * both reach the same case and fail its tag test.
   */
  private static final int LAYOUT_ATESTDATABINDINGTEMPLATE = 1;

  private static final int LAYOUT_ACTIVITYADDTEACHERWECHAT = 2;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 3;

  private static final int LAYOUT_ACTIVITYCOUPONLIST = 4;

  /**
   * One number covers both folder variants of activity_course_ware. The number only says which
   * layout file is meant; the root view's tag later decides between the default binding class and
   * the sw600dp one.
   */
  private static final int LAYOUT_ACTIVITYCOURSEWARE = 5;

  /**
   * Like the course ware entry, activity_edit_user_item has a default and a sw600dp variant, but
   * both share this single number and are told apart by the tag.
   */
  private static final int LAYOUT_ACTIVITYEDITUSERITEM = 6;

  private static final int LAYOUT_ACTIVITYEXERCISE = 7;

  private static final int LAYOUT_ACTIVITYEXERCISEANSWER = 8;

  private static final int LAYOUT_ACTIVITYEXERCISECAMERA = 9;

  private static final int LAYOUT_ACTIVITYEXPRESSINFO = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYFOLLOWOFFICIALACCOUNT = 12;

  private static final int LAYOUT_ACTIVITYGIFTIMAGE = 13;

  private static final int LAYOUT_ACTIVITYINVOICE = 14;

  private static final int LAYOUT_ACTIVITYNEWS = 15;

  private static final int LAYOUT_ACTIVITYNOTICEMESSAGE = 16;

  private static final int LAYOUT_ACTIVITYPOSITIVEENERGY = 17;

  private static final int LAYOUT_ACTIVITYSTUDYREMIND = 18;

  /**
   * activity_userinfo is another layout with two variants behind one number; case 19 in
   * getDataBinder holds both tag tests.
   */
  private static final int LAYOUT_ACTIVITYUSERINFO = 19;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 20;

  private static final int LAYOUT_ADDRESSMANAGERACTIVITY = 21;

  private static final int LAYOUT_ADDRESSNEWACTIVITY = 22;

  /**
   * Numbers 23 and 24 both belong to layouts with a sw600dp variant; their cases test the sw600dp
   * tag first, which has no effect on the outcome because the two tag strings differ.
   */
  private static final int LAYOUT_CAMERAHOMEWORKACTIVITY = 23;

  private static final int LAYOUT_CAMERARECORDACTIVITY = 24;

  private static final int LAYOUT_CHAPTERITEMCLASSENHANCE = 25;

  private static final int LAYOUT_CHAPTERITEMCOURSEWAREREPORT = 26;

  private static final int LAYOUT_CHAPTERITEMGOTOCLASS = 27;

  private static final int LAYOUT_CHAPTERITEMHEADER = 28;

  private static final int LAYOUT_CHAPTERITEMPRELEARN = 29;

  private static final int LAYOUT_CHAPTERITEMYANGTEACHER = 30;

  private static final int LAYOUT_CHAPTERPRELEARNEXAM = 31;

  private static final int LAYOUT_CHAPTERPRELEARNTEACHER = 32;

  private static final int LAYOUT_CHAPTERPRELEARNWECHATACCOUNT = 33;

  private static final int LAYOUT_COURSEACTIVITYCHAPTER = 34;

  private static final int LAYOUT_COURSEACTIVITYDETAIL = 35;

  private static final int LAYOUT_COURSEACTIVITYSHOPPINGCAR = 36;

  private static final int LAYOUT_COURSEACTIVITYTEACHER = 37;

  private static final int LAYOUT_COURSEFRAGMENTITEM = 38;

  private static final int LAYOUT_COURSEFRAGMENTMAIN = 39;

  private static final int LAYOUT_COURSEFRAGMENTTEACHERINTRODUCE = 40;

  private static final int LAYOUT_COURSEFRAGMENTTEACHERPRIMARYTEACH = 41;

  private static final int LAYOUT_COURSEITEMCHAPTER = 42;

  private static final int LAYOUT_COURSEITEMDETAILCHAPTER = 43;

  private static final int LAYOUT_COURSEITEMDETAILCHAPTERSECOND = 44;

  private static final int LAYOUT_COURSEITEMDETAILCONTENT = 45;

  private static final int LAYOUT_COURSEITEMDETAILCONTENTSECOND = 46;

  private static final int LAYOUT_COURSEITEMDETAILTEACHER = 47;

  private static final int LAYOUT_COURSEITEMDETAILTOP = 48;

  private static final int LAYOUT_COURSEITEMPRIMARYTEACH = 49;

  private static final int LAYOUT_COURSEITEMSHOPPINGCAR = 50;

  /**
   * Numbers 51 to 56 are a run of six layouts that each have a sw600dp variant, so each of their
   * cases holds two tag tests and two possible binding classes.
   */
  private static final int LAYOUT_DESAFTERCLASSACTIVITY = 51;

  private static final int LAYOUT_DESDISCIPLINEACTIVITY = 52;

  private static final int LAYOUT_DESLITTERTEACHERACTIVITY = 53;

  private static final int LAYOUT_DESPLACEMENTRESULTSTUDYACTIVITY = 54;

  private static final int LAYOUT_DESPLACEMENTSTUDYACTIVITY = 55;

  private static final int LAYOUT_DESPREVIEWSTUDYACTIVITY = 56;

  private static final int LAYOUT_EXERCISEANSWERPARSE = 57;

  private static final int LAYOUT_EXERCISEANSWERQUESTCONTENT = 58;

  private static final int LAYOUT_EXERCISEITEMADDPHOTO = 59;

  private static final int LAYOUT_EXERCISEITEMADDVIDEO = 60;

  private static final int LAYOUT_EXERCISEQUESTCONTENT = 61;

  private static final int LAYOUT_EXERCISETABCONTENT = 62;

  private static final int LAYOUT_FRAGMENTSTUDYCENTERCOURSEITEM = 63;

  private static final int LAYOUT_FRAGMENTSTUDYCENTERTAB = 64;

  private static final int LAYOUT_ITEMADDRESSMANAGER = 65;

  private static final int LAYOUT_ITEMEXAMRESULT = 66;

  private static final int LAYOUT_ITEMEXPRESSINFO = 67;

  private static final int LAYOUT_ITEMEXPRESSTOP = 68;

  private static final int LAYOUT_ITEMEXPRESSTOPSECOND = 69;

  private static final int LAYOUT_ITEMFEEDBACKPIC = 70;

  private static final int LAYOUT_ITEMGIFTIMAGE = 71;

  private static final int LAYOUT_ITEMINVOICEBOTTOM = 72;

  private static final int LAYOUT_ITEMINVOICEELETRONIC = 73;

  private static final int LAYOUT_ITEMINVOICETOP = 74;

  private static final int LAYOUT_ITEMINVOICEVAT = 75;

  private static final int LAYOUT_ITEMNOTICEMESSAGE = 76;

  private static final int LAYOUT_ITEMPOSITIVEENERGY = 77;

  private static final int LAYOUT_ITEMPOSITIVEENERGYHEAD = 78;

  private static final int LAYOUT_ITEMSTUDYREMIND = 79;

  private static final int LAYOUT_MINEACTIVITYORDERDETAIL = 80;

  /**
   * mine_fragment also exists in both folders; number 81 is used for either, and the tag picks
   * MineFragmentBindingSw600dpImpl or MineFragmentBindingImpl.
   */
  private static final int LAYOUT_MINEFRAGMENT = 81;

  private static final int LAYOUT_MINEFRAGMENTCOUPON = 82;

  private static final int LAYOUT_MINEFRAGMENTORDER = 83;

  private static final int LAYOUT_MINEITEMCOUPON = 84;

  private static final int LAYOUT_MINEITEMORDER = 85;

  private static final int LAYOUT_MINEITEMORDERCOURSEITEM = 86;

  private static final int LAYOUT_ODERITEMCOUPON = 87;

  private static final int LAYOUT_ORDERITEMBALANCE = 88;

  private static final int LAYOUT_ORDERITEMCOUPONS = 89;

  private static final int LAYOUT_ORDERITEMCOURSEINFO = 90;

  private static final int LAYOUT_ORDERITEMGIFT = 91;

  private static final int LAYOUT_ORDERITEMHAVEADDRESS = 92;

  private static final int LAYOUT_ORDERITEMHAVENOADDRESS = 93;

  private static final int LAYOUT_ORDERITEMINVOICE = 94;

  /**
   * study_fragment is the last layout in the table with a sw600dp variant; 15 layouts in all have
   * one, which is why the tag table further down holds 111 strings for 96 layouts.
   */
  private static final int LAYOUT_STUDYFRAGMENT = 95;

  /**
   * 96 is both the highest number and the count of layouts. Adding a layout means a new constant,
   * a put in the static block, a case in getDataBinder, and one tag entry per folder variant in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_STUDYTABFRAGMENT = 96;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 96 equals the number of puts, so the array does not have to grow while the static block runs.
   * Being static final, it is built once when the class is first initialized and then only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    // Each put pairs one resource id with one local number. Only one entry per layout name exists
    // even where a sw600dp variant exists, because both folder variants compile to the same
    // R.layout id; the variant is distinguished later by the tag, not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_test_databinding_template, LAYOUT_ATESTDATABINDINGTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_teacher_wechat, LAYOUT_ACTIVITYADDTEACHERWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    // Trace: R.layout.activity_course_ware goes in as the key and 5 as the value, so a later get
    // with that id returns 5 and getDataBinder enters case LAYOUT_ACTIVITYCOURSEWARE.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_ware, LAYOUT_ACTIVITYCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_item, LAYOUT_ACTIVITYEDITUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise, LAYOUT_ACTIVITYEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_answer, LAYOUT_ACTIVITYEXERCISEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_camera, LAYOUT_ACTIVITYEXERCISECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_info, LAYOUT_ACTIVITYEXPRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_official_account, LAYOUT_ACTIVITYFOLLOWOFFICIALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_image, LAYOUT_ACTIVITYGIFTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_message, LAYOUT_ACTIVITYNOTICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_positive_energy, LAYOUT_ACTIVITYPOSITIVEENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_remind, LAYOUT_ACTIVITYSTUDYREMIND);
    // Puts need no particular order for correctness, since SparseIntArray keeps its keys sorted
    // internally and lookups search by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_manager_activity, LAYOUT_ADDRESSMANAGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_new_activity, LAYOUT_ADDRESSNEWACTIVITY);
    // A layout with two folder variants still gets exactly one put; putting the same key twice
    // would just replace the value, so a duplicate would add nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_homework_activity, LAYOUT_CAMERAHOMEWORKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_record_activity, LAYOUT_CAMERARECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item_class_enhance, LAYOUT_CHAPTERITEMCLASSENHANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item_courseware_report, LAYOUT_CHAPTERITEMCOURSEWAREREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item_gotoclass, LAYOUT_CHAPTERITEMGOTOCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item_header, LAYOUT_CHAPTERITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item_prelearn, LAYOUT_CHAPTERITEMPRELEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item_yang_teacher, LAYOUT_CHAPTERITEMYANGTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_prelearn_exam, LAYOUT_CHAPTERPRELEARNEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_prelearn_teacher, LAYOUT_CHAPTERPRELEARNTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_prelearn_wechat_account, LAYOUT_CHAPTERPRELEARNWECHATACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_chapter, LAYOUT_COURSEACTIVITYCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_detail, LAYOUT_COURSEACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_shopping_car, LAYOUT_COURSEACTIVITYSHOPPINGCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_teacher, LAYOUT_COURSEACTIVITYTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_item, LAYOUT_COURSEFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_main, LAYOUT_COURSEFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_teacher_introduce, LAYOUT_COURSEFRAGMENTTEACHERINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_teacher_primary_teach, LAYOUT_COURSEFRAGMENTTEACHERPRIMARYTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_chapter, LAYOUT_COURSEITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_detail_chapter, LAYOUT_COURSEITEMDETAILCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_detail_chapter_second, LAYOUT_COURSEITEMDETAILCHAPTERSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_detail_content, LAYOUT_COURSEITEMDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_detail_content_second, LAYOUT_COURSEITEMDETAILCONTENTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_detail_teacher, LAYOUT_COURSEITEMDETAILTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_detail_top, LAYOUT_COURSEITEMDETAILTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_primary_teach, LAYOUT_COURSEITEMPRIMARYTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_shopping_car, LAYOUT_COURSEITEMSHOPPINGCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.des_after_class_activity, LAYOUT_DESAFTERCLASSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.des_discipline_activity, LAYOUT_DESDISCIPLINEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.des_litter_teacher_activity, LAYOUT_DESLITTERTEACHERACTIVITY);
    // des_placement_result_study_activity maps to 54; its two tag variants are resolved in case 54
    // of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.des_placement_result_study_activity, LAYOUT_DESPLACEMENTRESULTSTUDYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.des_placement_study_activity, LAYOUT_DESPLACEMENTSTUDYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.des_preview_study_activity, LAYOUT_DESPREVIEWSTUDYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_answer_parse, LAYOUT_EXERCISEANSWERPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_answer_quest_content, LAYOUT_EXERCISEANSWERQUESTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_item_add_photo, LAYOUT_EXERCISEITEMADDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_item_add_video, LAYOUT_EXERCISEITEMADDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_quest_content, LAYOUT_EXERCISEQUESTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exercise_tab_content, LAYOUT_EXERCISETABCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_center_course_item, LAYOUT_FRAGMENTSTUDYCENTERCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_center_tab, LAYOUT_FRAGMENTSTUDYCENTERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_manager, LAYOUT_ITEMADDRESSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_result, LAYOUT_ITEMEXAMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_info, LAYOUT_ITEMEXPRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_top, LAYOUT_ITEMEXPRESSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_express_top_second, LAYOUT_ITEMEXPRESSTOPSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_pic, LAYOUT_ITEMFEEDBACKPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_image, LAYOUT_ITEMGIFTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_bottom, LAYOUT_ITEMINVOICEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_eletronic, LAYOUT_ITEMINVOICEELETRONIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_top, LAYOUT_ITEMINVOICETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_vat, LAYOUT_ITEMINVOICEVAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_message, LAYOUT_ITEMNOTICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_positive_energy, LAYOUT_ITEMPOSITIVEENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_positive_energy_head, LAYOUT_ITEMPOSITIVEENERGYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_remind, LAYOUT_ITEMSTUDYREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_order_detail, LAYOUT_MINEACTIVITYORDERDETAIL);
    // mine_fragment gets number 81; the following mine_fragment_coupon and mine_fragment_order are
    // separate layouts with their own ids and numbers 82 and 83.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_coupon, LAYOUT_MINEFRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_order, LAYOUT_MINEFRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_coupon, LAYOUT_MINEITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_order, LAYOUT_MINEITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_order_course_item, LAYOUT_MINEITEMORDERCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oder_item_coupon, LAYOUT_ODERITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_balance, LAYOUT_ORDERITEMBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_coupons, LAYOUT_ORDERITEMCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_course_info, LAYOUT_ORDERITEMCOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_gift, LAYOUT_ORDERITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_have_address, LAYOUT_ORDERITEMHAVEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_have_no_address, LAYOUT_ORDERITEMHAVENOADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_invoice, LAYOUT_ORDERITEMINVOICE);
    // study_fragment maps to 95, whose case builds either StudyFragmentBindingImpl or
    // StudyFragmentBindingSw600dpImpl depending on the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment, LAYOUT_STUDYFRAGMENT);
    // Last of the 96 puts. If two puts ever used the same resource id with different numbers, the
    // later value would silently win and the earlier layout's case would never be reached through
    // this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_tab_fragment, LAYOUT_STUDYTABFRAGMENT);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. The layoutId is mapped to a
   * local number; 0 means the layout is not handled here and null is returned. Otherwise the root
   * must carry a tag, and the tag string chooses which binding constructor runs. Example:
   * R.layout.study_fragment maps to 95; the tag layout-sw600dp/study_fragment_0 yields
   * StudyFragmentBindingSw600dpImpl, and layout/study_fragment_0 yields StudyFragmentBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table returns the SparseIntArray default of 0, so layouts
    // of other modules skip the whole block and reach the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Greater than zero rather than not equal to zero also excludes negative values, though the
    // table only ever holds 1 to 96.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so views from layouts
      // handled by other mappers are never required by this method to carry a tag.
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag throws a RuntimeException instead of returning
      // null, so the caller gets an immediate failure rather than silently receiving no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag by calling equals on a string literal, which is exact and
      // never throws for the tag's type; a tag that is not a String, or a string with any other
      // spelling, matches nothing and ends in that case's IllegalArgumentException. No case falls
      // through: each one returns or throws.
      switch(localizedLayoutId) {
        // Case 1 has a single variant, so only one tag string is accepted for it.
        case  LAYOUT_ATESTDATABINDINGTEMPLATE: {
          // The accepted tag names the resource folder and the layout file; a match constructs a
          // fresh binding from the given component and view, so each call yields a new object.
          if ("layout/a_test_databinding_template_0".equals(tag)) {
            return new ATestDatabindingTemplateBindingImpl(component, view);
          }
          // Reached when the layout id is ours but the tag names no known variant of this layout,
          // for example a tag belonging to a different layout; the message repeats the tag
          // actually received to make the mismatch visible.
          throw new IllegalArgumentException("The tag for a_test_databinding_template is invalid. Received: " + tag);
        }
        // Single-variant layouts all follow this shape: one equals test, one constructor, one
        // exception. Cases 2, 3 and 4 differ only in the literal and the binding class.
        case  LAYOUT_ACTIVITYADDTEACHERWECHAT: {
          if ("layout/activity_add_teacher_wechat_0".equals(tag)) {
            return new ActivityAddTeacherWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_teacher_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONLIST: {
          if ("layout/activity_coupon_list_0".equals(tag)) {
            return new ActivityCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
        }
        // activity_course_ware has two variants. The default-folder tag is tested first, then the
        // sw600dp tag. Because the two literals differ, at most one test can succeed, and swapping
        // the order would not change which class is built.
        case  LAYOUT_ACTIVITYCOURSEWARE: {
          if ("layout/activity_course_ware_0".equals(tag)) {
            return new ActivityCourseWareBindingImpl(component, view);
          }
          // Trace: a root view tagged layout-sw600dp/activity_course_ware_0 fails the first test
          // and passes this one, producing ActivityCourseWareBindingSw600dpImpl.
          if ("layout-sw600dp/activity_course_ware_0".equals(tag)) {
            return new ActivityCourseWareBindingSw600dpImpl(component, view);
          }
          // Only a tag matching neither variant gets here; both folder variants of
          // activity_course_ware are already covered above.
          throw new IllegalArgumentException("The tag for activity_course_ware is invalid. Received: " + tag);
        }
        // Here the sw600dp tag is tested first. As in the other two-variant cases, exact string
        // equality makes the order irrelevant to the result.
        case  LAYOUT_ACTIVITYEDITUSERITEM: {
          if ("layout-sw600dp/activity_edit_user_item_0".equals(tag)) {
            return new ActivityEditUserItemBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_edit_user_item_0".equals(tag)) {
            return new ActivityEditUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_item is invalid. Received: " + tag);
        }
        // Case 7 covers activity_exercise only; activity_exercise_answer and
        // activity_exercise_camera are separate layouts with their own ids, numbers and cases, so
        // a tag of one never builds the binding of another.
        case  LAYOUT_ACTIVITYEXERCISE: {
          if ("layout/activity_exercise_0".equals(tag)) {
            return new ActivityExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISEANSWER: {
          if ("layout/activity_exercise_answer_0".equals(tag)) {
            return new ActivityExerciseAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISECAMERA: {
          if ("layout/activity_exercise_camera_0".equals(tag)) {
            return new ActivityExerciseCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESSINFO: {
          if ("layout/activity_express_info_0".equals(tag)) {
            return new ActivityExpressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWOFFICIALACCOUNT: {
          if ("layout/activity_follow_official_account_0".equals(tag)) {
            return new ActivityFollowOfficialAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_official_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTIMAGE: {
          if ("layout/activity_gift_image_0".equals(tag)) {
            return new ActivityGiftImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICE: {
          if ("layout/activity_invoice_0".equals(tag)) {
            return new ActivityInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEMESSAGE: {
          if ("layout/activity_notice_message_0".equals(tag)) {
            return new ActivityNoticeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSITIVEENERGY: {
          if ("layout/activity_positive_energy_0".equals(tag)) {
            return new ActivityPositiveEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_positive_energy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYREMIND: {
          if ("layout/activity_study_remind_0".equals(tag)) {
            return new ActivityStudyRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_remind is invalid. Received: " + tag);
        }
        // activity_userinfo: default tag first, sw600dp second. Example:
        // layout/activity_userinfo_0 gives ActivityUserinfoBindingImpl;
        // layout-sw600dp/activity_userinfo_0 gives ActivityUserinfoBindingSw600dpImpl; any other
        // string throws below.
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          // Both binding classes receive the same two arguments, so callers need no knowledge of
          // which variant they got beyond the shared ViewDataBinding type.
          if ("layout-sw600dp/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSMANAGERACTIVITY: {
          if ("layout/address_manager_activity_0".equals(tag)) {
            return new AddressManagerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_manager_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSNEWACTIVITY: {
          if ("layout/address_new_activity_0".equals(tag)) {
            return new AddressNewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_new_activity is invalid. Received: " + tag);
        }
        // camera_homework_activity: sw600dp first, default second. Either variant returns from
        // this case; only an unmatched tag reaches the exception.
        case  LAYOUT_CAMERAHOMEWORKACTIVITY: {
          if ("layout-sw600dp/camera_homework_activity_0".equals(tag)) {
            return new CameraHomeworkActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/camera_homework_activity_0".equals(tag)) {
            return new CameraHomeworkActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_homework_activity is invalid. Received: " + tag);
        }
        // camera_record_activity follows the same two-variant shape as the case above, again with
        // the sw600dp test first.
        case  LAYOUT_CAMERARECORDACTIVITY: {
          if ("layout-sw600dp/camera_record_activity_0".equals(tag)) {
            return new CameraRecordActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/camera_record_activity_0".equals(tag)) {
            return new CameraRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERITEMCLASSENHANCE: {
          if ("layout/chapter_item_class_enhance_0".equals(tag)) {
            return new ChapterItemClassEnhanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_item_class_enhance is invalid. Received: " + tag);
        }
        // chapter_item_courseware_report has both variants; the default tag is tested first here,
        // showing that the order of the two tests varies between cases without changing behaviour.
        case  LAYOUT_CHAPTERITEMCOURSEWAREREPORT: {
          if ("layout/chapter_item_courseware_report_0".equals(tag)) {
            return new ChapterItemCoursewareReportBindingImpl(component, view);
          }
          if ("layout-sw600dp/chapter_item_courseware_report_0".equals(tag)) {
            return new ChapterItemCoursewareReportBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_item_courseware_report is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERITEMGOTOCLASS: {
          if ("layout/chapter_item_gotoclass_0".equals(tag)) {
            return new ChapterItemGotoclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_item_gotoclass is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERITEMHEADER: {
          if ("layout/chapter_item_header_0".equals(tag)) {
            return new ChapterItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERITEMPRELEARN: {
          if ("layout/chapter_item_prelearn_0".equals(tag)) {
            return new ChapterItemPrelearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_item_prelearn is invalid. Received: " + tag);
        }
        // The accepted literal repeats the layout file name as it stands, so renaming the layout
        // file means changing this literal, the tag table entry and the resource reference
        // together.
        case  LAYOUT_CHAPTERITEMYANGTEACHER: {
          if ("layout/chapter_item_yang_teacher_0".equals(tag)) {
            return new ChapterItemYangTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_item_yang_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERPRELEARNEXAM: {
          if ("layout/chapter_prelearn_exam_0".equals(tag)) {
            return new ChapterPrelearnExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_prelearn_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERPRELEARNTEACHER: {
          if ("layout/chapter_prelearn_teacher_0".equals(tag)) {
            return new ChapterPrelearnTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_prelearn_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERPRELEARNWECHATACCOUNT: {
          if ("layout/chapter_prelearn_wechat_account_0".equals(tag)) {
            return new ChapterPrelearnWechatAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_prelearn_wechat_account is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYCHAPTER: {
          if ("layout/course_activity_chapter_0".equals(tag)) {
            return new CourseActivityChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYDETAIL: {
          if ("layout/course_activity_detail_0".equals(tag)) {
            return new CourseActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYSHOPPINGCAR: {
          if ("layout/course_activity_shopping_car_0".equals(tag)) {
            return new CourseActivityShoppingCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_shopping_car is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYTEACHER: {
          if ("layout/course_activity_teacher_0".equals(tag)) {
            return new CourseActivityTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFRAGMENTITEM: {
          if ("layout/course_fragment_item_0".equals(tag)) {
            return new CourseFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFRAGMENTMAIN: {
          if ("layout/course_fragment_main_0".equals(tag)) {
            return new CourseFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFRAGMENTTEACHERINTRODUCE: {
          if ("layout/course_fragment_teacher_introduce_0".equals(tag)) {
            return new CourseFragmentTeacherIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fragment_teacher_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEFRAGMENTTEACHERPRIMARYTEACH: {
          if ("layout/course_fragment_teacher_primary_teach_0".equals(tag)) {
            return new CourseFragmentTeacherPrimaryTeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_fragment_teacher_primary_teach is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMCHAPTER: {
          if ("layout/course_item_chapter_0".equals(tag)) {
            return new CourseItemChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMDETAILCHAPTER: {
          if ("layout/course_item_detail_chapter_0".equals(tag)) {
            return new CourseItemDetailChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_detail_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMDETAILCHAPTERSECOND: {
          if ("layout/course_item_detail_chapter_second_0".equals(tag)) {
            return new CourseItemDetailChapterSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_detail_chapter_second is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMDETAILCONTENT: {
          if ("layout/course_item_detail_content_0".equals(tag)) {
            return new CourseItemDetailContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_detail_content is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMDETAILCONTENTSECOND: {
          if ("layout/course_item_detail_content_second_0".equals(tag)) {
            return new CourseItemDetailContentSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_detail_content_second is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMDETAILTEACHER: {
          if ("layout/course_item_detail_teacher_0".equals(tag)) {
            return new CourseItemDetailTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_detail_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMDETAILTOP: {
          if ("layout/course_item_detail_top_0".equals(tag)) {
            return new CourseItemDetailTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_detail_top is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMPRIMARYTEACH: {
          if ("layout/course_item_primary_teach_0".equals(tag)) {
            return new CourseItemPrimaryTeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_primary_teach is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMSHOPPINGCAR: {
          if ("layout/course_item_shopping_car_0".equals(tag)) {
            return new CourseItemShoppingCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_shopping_car is invalid. Received: " + tag);
        }
        // des_after_class_activity opens the run of six two-variant cases, 51 to 56. In each, a
        // tag names either the layout-sw600dp folder or the default layout folder.
        case  LAYOUT_DESAFTERCLASSACTIVITY: {
          if ("layout-sw600dp/des_after_class_activity_0".equals(tag)) {
            return new DesAfterClassActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/des_after_class_activity_0".equals(tag)) {
            return new DesAfterClassActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for des_after_class_activity is invalid. Received: " + tag);
        }
        // des_discipline_activity tests the default tag before the sw600dp tag, the reverse of its
        // neighbours; the result is the same either way.
        case  LAYOUT_DESDISCIPLINEACTIVITY: {
          if ("layout/des_discipline_activity_0".equals(tag)) {
            return new DesDisciplineActivityBindingImpl(component, view);
          }
          if ("layout-sw600dp/des_discipline_activity_0".equals(tag)) {
            return new DesDisciplineActivityBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for des_discipline_activity is invalid. Received: " + tag);
        }
        // Trace for number 53: tag layout-sw600dp/des_litter_teacher_activity_0 builds
        // DesLitterTeacherActivityBindingSw600dpImpl, tag layout/des_litter_teacher_activity_0
        // builds DesLitterTeacherActivityBindingImpl.
        case  LAYOUT_DESLITTERTEACHERACTIVITY: {
          if ("layout-sw600dp/des_litter_teacher_activity_0".equals(tag)) {
            return new DesLitterTeacherActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/des_litter_teacher_activity_0".equals(tag)) {
            return new DesLitterTeacherActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for des_litter_teacher_activity is invalid. Received: " + tag);
        }
        // The result-study and study placement layouts are separate resources with numbers 54 and
        // 55; a tag from one is rejected by the other's case.
        case  LAYOUT_DESPLACEMENTRESULTSTUDYACTIVITY: {
          if ("layout-sw600dp/des_placement_result_study_activity_0".equals(tag)) {
            return new DesPlacementResultStudyActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/des_placement_result_study_activity_0".equals(tag)) {
            return new DesPlacementResultStudyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for des_placement_result_study_activity is invalid. Received: " + tag);
        }
        // des_placement_study_activity, number 55, checks sw600dp first, then the default folder.
        case  LAYOUT_DESPLACEMENTSTUDYACTIVITY: {
          if ("layout-sw600dp/des_placement_study_activity_0".equals(tag)) {
            return new DesPlacementStudyActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/des_placement_study_activity_0".equals(tag)) {
            return new DesPlacementStudyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for des_placement_study_activity is invalid. Received: " + tag);
        }
        // Last of the six consecutive two-variant cases; after it, cases return to a single tag
        // test until item_exam_result.
        case  LAYOUT_DESPREVIEWSTUDYACTIVITY: {
          if ("layout-sw600dp/des_preview_study_activity_0".equals(tag)) {
            return new DesPreviewStudyActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/des_preview_study_activity_0".equals(tag)) {
            return new DesPreviewStudyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for des_preview_study_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEANSWERPARSE: {
          if ("layout/exercise_answer_parse_0".equals(tag)) {
            return new ExerciseAnswerParseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_answer_parse is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEANSWERQUESTCONTENT: {
          if ("layout/exercise_answer_quest_content_0".equals(tag)) {
            return new ExerciseAnswerQuestContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_answer_quest_content is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEITEMADDPHOTO: {
          if ("layout/exercise_item_add_photo_0".equals(tag)) {
            return new ExerciseItemAddPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_item_add_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEITEMADDVIDEO: {
          if ("layout/exercise_item_add_video_0".equals(tag)) {
            return new ExerciseItemAddVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_item_add_video is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEQUESTCONTENT: {
          if ("layout/exercise_quest_content_0".equals(tag)) {
            return new ExerciseQuestContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_quest_content is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISETABCONTENT: {
          if ("layout/exercise_tab_content_0".equals(tag)) {
            return new ExerciseTabContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exercise_tab_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYCENTERCOURSEITEM: {
          if ("layout/fragment_study_center_course_item_0".equals(tag)) {
            return new FragmentStudyCenterCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_center_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYCENTERTAB: {
          if ("layout/fragment_study_center_tab_0".equals(tag)) {
            return new FragmentStudyCenterTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_center_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSMANAGER: {
          if ("layout/item_address_manager_0".equals(tag)) {
            return new ItemAddressManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_manager is invalid. Received: " + tag);
        }
        // item_exam_result is the only item_ layout with a sw600dp variant; its case accepts two
        // tags and builds one of two classes.
        case  LAYOUT_ITEMEXAMRESULT: {
          if ("layout-sw600dp/item_exam_result_0".equals(tag)) {
            return new ItemExamResultBindingSw600dpImpl(component, view);
          }
          if ("layout/item_exam_result_0".equals(tag)) {
            return new ItemExamResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPRESSINFO: {
          if ("layout/item_express_info_0".equals(tag)) {
            return new ItemExpressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_express_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPRESSTOP: {
          if ("layout/item_express_top_0".equals(tag)) {
            return new ItemExpressTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_express_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPRESSTOPSECOND: {
          if ("layout/item_express_top_second_0".equals(tag)) {
            return new ItemExpressTopSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_express_top_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKPIC: {
          if ("layout/item_feedback_pic_0".equals(tag)) {
            return new ItemFeedbackPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTIMAGE: {
          if ("layout/item_gift_image_0".equals(tag)) {
            return new ItemGiftImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEBOTTOM: {
          if ("layout/item_invoice_bottom_0".equals(tag)) {
            return new ItemInvoiceBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEELETRONIC: {
          if ("layout/item_invoice_eletronic_0".equals(tag)) {
            return new ItemInvoiceEletronicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_eletronic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICETOP: {
          if ("layout/item_invoice_top_0".equals(tag)) {
            return new ItemInvoiceTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVOICEVAT: {
          if ("layout/item_invoice_vat_0".equals(tag)) {
            return new ItemInvoiceVatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invoice_vat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICEMESSAGE: {
          if ("layout/item_notice_message_0".equals(tag)) {
            return new ItemNoticeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSITIVEENERGY: {
          if ("layout/item_positive_energy_0".equals(tag)) {
            return new ItemPositiveEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_positive_energy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSITIVEENERGYHEAD: {
          if ("layout/item_positive_energy_head_0".equals(tag)) {
            return new ItemPositiveEnergyHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_positive_energy_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYREMIND: {
          if ("layout/item_study_remind_0".equals(tag)) {
            return new ItemStudyRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYORDERDETAIL: {
          if ("layout/mine_activity_order_detail_0".equals(tag)) {
            return new MineActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_order_detail is invalid. Received: " + tag);
        }
        // R.layout.mine_fragment maps to 81. With tag layout-sw600dp/mine_fragment_0 the first
        // test matches and MineFragmentBindingSw600dpImpl is built; with layout/mine_fragment_0
        // the second matches; any other string reaches the exception.
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout-sw600dp/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingSw600dpImpl(component, view);
          }
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTCOUPON: {
          if ("layout/mine_fragment_coupon_0".equals(tag)) {
            return new MineFragmentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTORDER: {
          if ("layout/mine_fragment_order_0".equals(tag)) {
            return new MineFragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMCOUPON: {
          if ("layout/mine_item_coupon_0".equals(tag)) {
            return new MineItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMORDER: {
          if ("layout/mine_item_order_0".equals(tag)) {
            return new MineItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMORDERCOURSEITEM: {
          if ("layout/mine_item_order_course_item_0".equals(tag)) {
            return new MineItemOrderCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_order_course_item is invalid. Received: " + tag);
        }
        // The literal and the class here are spelled with oder, matching the layout name
        // oder_item_coupon as registered in the lookup table; it is a separate layout from
        // order_item_coupons in case 89.
        case  LAYOUT_ODERITEMCOUPON: {
          if ("layout/oder_item_coupon_0".equals(tag)) {
            return new OderItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oder_item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMBALANCE: {
          if ("layout/order_item_balance_0".equals(tag)) {
            return new OrderItemBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMCOUPONS: {
          if ("layout/order_item_coupons_0".equals(tag)) {
            return new OrderItemCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMCOURSEINFO: {
          if ("layout/order_item_course_info_0".equals(tag)) {
            return new OrderItemCourseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_course_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMGIFT: {
          if ("layout/order_item_gift_0".equals(tag)) {
            return new OrderItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMHAVEADDRESS: {
          if ("layout/order_item_have_address_0".equals(tag)) {
            return new OrderItemHaveAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_have_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMHAVENOADDRESS: {
          if ("layout/order_item_have_no_address_0".equals(tag)) {
            return new OrderItemHaveNoAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_have_no_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMINVOICE: {
          if ("layout/order_item_invoice_0".equals(tag)) {
            return new OrderItemInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_invoice is invalid. Received: " + tag);
        }
        // study_fragment, number 95, accepts its default tag first and its sw600dp tag second.
        case  LAYOUT_STUDYFRAGMENT: {
          if ("layout/study_fragment_0".equals(tag)) {
            return new StudyFragmentBindingImpl(component, view);
          }
          if ("layout-sw600dp/study_fragment_0".equals(tag)) {
            return new StudyFragmentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_fragment is invalid. Received: " + tag);
        }
        // Case 96 is the last; its literal must stay in step with the entry for the same layout in
        // InnerLayoutIdLookup.
        case  LAYOUT_STUDYTABFRAGMENT: {
          if ("layout/study_tab_fragment_0".equals(tag)) {
            return new StudyTabFragmentBindingImpl(component, view);
          }
          // After this case every number from 1 to 96 has a case, so every value the lookup table
          // can produce is handled inside the switch.
          throw new IllegalArgumentException("The tag for study_tab_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // returns or throws. The null lets the data binding framework's merged mapper ask other
    // mappers, such as those listed by collectDependencies.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It returns null for a null or
   * empty array, reads the tag of the first view only, and throws if that tag is null. The switch
   * lists no case, so a tagged first view of a handled layout falls through to the final null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so foreign layout ids again yield 0 and go
    // straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Null and unknown tags both give
   * 0. Example: layout-sw600dp/mine_fragment_0 and layout/mine_fragment_0 both return
   * R.layout.mine_fragment, because both folder variants share one resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the table is touched, so a null tag returns at once without initializing
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so its 111 entries are built
    // only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly would throw
    // NullPointerException for a tag absent from the table.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name through InnerBrLookup. Ids outside 0 to 87
   * return null, since SparseArray.get yields null for absent keys. Example: 40 returns viewModel,
   * 0 returns _all, 88 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup, so the names table is built lazily; unlike
    // getLayoutId, no default value replaces a missing entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other libraries and modules, whose layouts this class answers with null.
   * Each call builds a new ArrayList holding five new mapper instances; the capacity of 5 matches
   * the five adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base adapters mapper from the data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the common library module, which handles that module's own layouts.
    result.add(new com.pritaren.commonlib.DataBinderMapperImpl());
    // Three collection-adapter mappers follow: one from the core package and one each from its
    // recyclerview and viewpager2 subpackages.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from binding variable ids to names. A static nested class is initialized only
   * on its first access, which happens only in convertBrIdToString, so these strings are not
   * created when the mapper merely builds bindings.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 89 leaves room for the 88 keys, 0 through 87, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(89);

    static {
      // Id 0 is reserved for _all, the name used when a change covers every property; the
      // remaining ids count up from 1 with no gaps.
      sKeys.put(0, "_all");
      // Names are stored and returned exactly as spelled. Keys must stay distinct, since a second
      // put for the same key would replace the first name.
      sKeys.put(1, "studyRemindViewModel");
      sKeys.put(2, "itemInvoiceElectronicViewModel");
      sKeys.put(3, "courseShoppingCarViewModel");
      sKeys.put(4, "studyChapterPrelearnVM");
      sKeys.put(5, "courseWareViewModel");
      sKeys.put(6, "courseItemDetailChapterViewModel");
      sKeys.put(7, "itemCourseCouponsVM");
      sKeys.put(8, "courseItemViewModel");
      sKeys.put(9, "questContentViewModel");
      sKeys.put(10, "studyChapterCoursewareVM");
      sKeys.put(11, "itemStudyRemindViewModel");
      // Not every entry is a view model; shareCount here, and later hasFavorite, hasdiss and
      // hasLiked, are stored the same way and resolved by id alone.
      sKeys.put(12, "shareCount");
      sKeys.put(13, "exerciseContentViewModel");
      sKeys.put(14, "itemExpressInfoViewModel");
      sKeys.put(15, "answerViewModel");
      sKeys.put(16, "itemCourseInfoVM");
      sKeys.put(17, "courseItemDetailTeacherViewModel");
      sKeys.put(18, "addressManagerViewModel");
      sKeys.put(19, "courseItemChapterViewModel");
      sKeys.put(20, "giftViewModel");
      sKeys.put(21, "studyCenterViewModel");
      sKeys.put(22, "itemCourseGifeVM");
      sKeys.put(23, "itemPositiveEnergyViewModel");
      sKeys.put(24, "hasFavorite");
      sKeys.put(25, "expressInfoViewModel");
      sKeys.put(26, "couponListtViewModel");
      sKeys.put(27, "courseTeacherViewModel");
      sKeys.put(28, "exerciseViewModel");
      sKeys.put(29, "newsViewModel");
      sKeys.put(30, "hasdiss");
      sKeys.put(31, "courseItemShoppingCarViewModel");
      sKeys.put(32, "mineCouponViewModel");
      sKeys.put(33, "courseTeacherPrimaryTeachViewModel");
      sKeys.put(34, "questContentAnswerViewModel");
      sKeys.put(35, "itemHaveAddressVM");
      sKeys.put(36, "addPhotoViewModel");
      sKeys.put(37, "itemGiftImageVM");
      sKeys.put(38, "studyChapterYangTeacherVM");
      sKeys.put(39, "itemExpressTopViewModel");
      // viewModel, at 40, is the generic name; convertBrIdToString(40) returns it.
      sKeys.put(40, "viewModel");
      sKeys.put(41, "addVideoViewModel");
      sKeys.put(42, "courseItemDetailContentSecondViewModel");
      sKeys.put(43, "confirmOderViewModel");
      sKeys.put(44, "studyPreLearnExamVM");
      sKeys.put(45, "userInfoViewModel");
      sKeys.put(46, "studyChapterClassEnhanceVM");
      sKeys.put(47, "itemHaveNoAddressVM");
      sKeys.put(48, "addTeacherWechatViewModel");
      sKeys.put(49, "studyPreLearnWechatAccountVM");
      sKeys.put(50, "feedbackViewModel");
      sKeys.put(51, "courseChapterViewModel");
      sKeys.put(52, "courseItemPrimaryTeachViewModel");
      sKeys.put(53, "itemStudyItemViewModel");
      sKeys.put(54, "itemFeedbackViewModel");
      sKeys.put(55, "invoiceViewModel");
      sKeys.put(56, "mineDetailCourseItemViewModel");
      sKeys.put(57, "itemNoticeMessageViewModel");
      sKeys.put(58, "courseItemDetailChapterSecondViewModel");
      sKeys.put(59, "addressNewViewModel");
      sKeys.put(60, "itemInvoiceVM");
      sKeys.put(61, "studyChapterHeaderVM");
      sKeys.put(62, "itemInvoiceTopViewModel");
      sKeys.put(63, "itemInvoiceVatViewModel");
      sKeys.put(64, "mineOrderViewModel");
      sKeys.put(65, "itemViewModel");
      sKeys.put(66, "itemCouponsVM");
      sKeys.put(67, "followOffcialAccountViewModel");
      sKeys.put(68, "courseMainViewModel");
      sKeys.put(69, "playViewModel");
      sKeys.put(70, "hasLiked");
      sKeys.put(71, "itemUserBalanceVM");
      sKeys.put(72, "cousreTeacherIntroduceViewModel");
      sKeys.put(73, "itemPositiveEnergyHeadViewModel");
      sKeys.put(74, "courseDetailViewModel");
      sKeys.put(75, "mineItemCouponViewModel");
      sKeys.put(76, "itemAddressManagerViewModel");
      sKeys.put(77, "noticeMessageViewModel");
      sKeys.put(78, "positiveEnergyViewModel");
      sKeys.put(79, "courseItemDetailContentViewModel");
      sKeys.put(80, "studyChapterGoToClassVM");
      sKeys.put(81, "studyPreLearnTeacherVM");
      sKeys.put(82, "studyTabViewModelTest");
      sKeys.put(83, "minViewModel");
      sKeys.put(84, "courseItemDetailTopViewModel");
      sKeys.put(85, "itemInvoiceBottomViewModel");
      sKeys.put(86, "itemExpressTopSecondViewModel");
      // 87 is the highest key; any larger id, or a negative one, returns null from
      // convertBrIdToString.
      sKeys.put(87, "mineOrderDetailViewModel");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId. There are 111 keys: one per
   * layout plus a second for each of the 15 layouts that also have a layout-sw600dp variant, 96 +
   * 15 = 111. Like InnerBrLookup, it is built on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 111 matches the number of puts below; HashMap rounds it up internally to a power of
     * two.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(111);

    static {
      // Keys are the same strings compared in getDataBinder, so each one must match the literal in
      // the matching case; a tag present here but absent from the switch would resolve to a layout
      // id and then fail to bind with IllegalArgumentException.
      sKeys.put("layout/a_test_databinding_template_0", com.obdera.zxbclassmobile.R.layout.a_test_databinding_template);
      sKeys.put("layout/activity_add_teacher_wechat_0", com.obdera.zxbclassmobile.R.layout.activity_add_teacher_wechat);
      sKeys.put("layout/activity_confirm_order_0", com.obdera.zxbclassmobile.R.layout.activity_confirm_order);
      sKeys.put("layout/activity_coupon_list_0", com.obdera.zxbclassmobile.R.layout.activity_coupon_list);
      sKeys.put("layout/activity_course_ware_0", com.obdera.zxbclassmobile.R.layout.activity_course_ware);
      // Both folder variants of activity_course_ware map to the same resource id, so getLayoutId
      // cannot tell which variant a tag came from; only getDataBinder distinguishes them.
      sKeys.put("layout-sw600dp/activity_course_ware_0", com.obdera.zxbclassmobile.R.layout.activity_course_ware);
      // The sw600dp key is put before the default one here; insertion order does not matter
      // because HashMap lookups go by key.
      sKeys.put("layout-sw600dp/activity_edit_user_item_0", com.obdera.zxbclassmobile.R.layout.activity_edit_user_item);
      sKeys.put("layout/activity_edit_user_item_0", com.obdera.zxbclassmobile.R.layout.activity_edit_user_item);
      sKeys.put("layout/activity_exercise_0", com.obdera.zxbclassmobile.R.layout.activity_exercise);
      sKeys.put("layout/activity_exercise_answer_0", com.obdera.zxbclassmobile.R.layout.activity_exercise_answer);
      sKeys.put("layout/activity_exercise_camera_0", com.obdera.zxbclassmobile.R.layout.activity_exercise_camera);
      sKeys.put("layout/activity_express_info_0", com.obdera.zxbclassmobile.R.layout.activity_express_info);
      sKeys.put("layout/activity_feedback_0", com.obdera.zxbclassmobile.R.layout.activity_feedback);
      sKeys.put("layout/activity_follow_official_account_0", com.obdera.zxbclassmobile.R.layout.activity_follow_official_account);
      sKeys.put("layout/activity_gift_image_0", com.obdera.zxbclassmobile.R.layout.activity_gift_image);
      sKeys.put("layout/activity_invoice_0", com.obdera.zxbclassmobile.R.layout.activity_invoice);
      sKeys.put("layout/activity_news_0", com.obdera.zxbclassmobile.R.layout.activity_news);
      sKeys.put("layout/activity_notice_message_0", com.obdera.zxbclassmobile.R.layout.activity_notice_message);
      sKeys.put("layout/activity_positive_energy_0", com.obdera.zxbclassmobile.R.layout.activity_positive_energy);
      sKeys.put("layout/activity_study_remind_0", com.obdera.zxbclassmobile.R.layout.activity_study_remind);
      sKeys.put("layout/activity_userinfo_0", com.obdera.zxbclassmobile.R.layout.activity_userinfo);
      sKeys.put("layout-sw600dp/activity_userinfo_0", com.obdera.zxbclassmobile.R.layout.activity_userinfo);
      sKeys.put("layout/activity_video_play_0", com.obdera.zxbclassmobile.R.layout.activity_video_play);
      sKeys.put("layout/address_manager_activity_0", com.obdera.zxbclassmobile.R.layout.address_manager_activity);
      sKeys.put("layout/address_new_activity_0", com.obdera.zxbclassmobile.R.layout.address_new_activity);
      // camera_homework_activity and camera_record_activity each contribute two keys, both
      // pointing at their one resource id.
      sKeys.put("layout-sw600dp/camera_homework_activity_0", com.obdera.zxbclassmobile.R.layout.camera_homework_activity);
      sKeys.put("layout/camera_homework_activity_0", com.obdera.zxbclassmobile.R.layout.camera_homework_activity);
      sKeys.put("layout-sw600dp/camera_record_activity_0", com.obdera.zxbclassmobile.R.layout.camera_record_activity);
      sKeys.put("layout/camera_record_activity_0", com.obdera.zxbclassmobile.R.layout.camera_record_activity);
      sKeys.put("layout/chapter_item_class_enhance_0", com.obdera.zxbclassmobile.R.layout.chapter_item_class_enhance);
      sKeys.put("layout/chapter_item_courseware_report_0", com.obdera.zxbclassmobile.R.layout.chapter_item_courseware_report);
      sKeys.put("layout-sw600dp/chapter_item_courseware_report_0", com.obdera.zxbclassmobile.R.layout.chapter_item_courseware_report);
      sKeys.put("layout/chapter_item_gotoclass_0", com.obdera.zxbclassmobile.R.layout.chapter_item_gotoclass);
      sKeys.put("layout/chapter_item_header_0", com.obdera.zxbclassmobile.R.layout.chapter_item_header);
      sKeys.put("layout/chapter_item_prelearn_0", com.obdera.zxbclassmobile.R.layout.chapter_item_prelearn);
      sKeys.put("layout/chapter_item_yang_teacher_0", com.obdera.zxbclassmobile.R.layout.chapter_item_yang_teacher);
      sKeys.put("layout/chapter_prelearn_exam_0", com.obdera.zxbclassmobile.R.layout.chapter_prelearn_exam);
      sKeys.put("layout/chapter_prelearn_teacher_0", com.obdera.zxbclassmobile.R.layout.chapter_prelearn_teacher);
      sKeys.put("layout/chapter_prelearn_wechat_account_0", com.obdera.zxbclassmobile.R.layout.chapter_prelearn_wechat_account);
      sKeys.put("layout/course_activity_chapter_0", com.obdera.zxbclassmobile.R.layout.course_activity_chapter);
      sKeys.put("layout/course_activity_detail_0", com.obdera.zxbclassmobile.R.layout.course_activity_detail);
      sKeys.put("layout/course_activity_shopping_car_0", com.obdera.zxbclassmobile.R.layout.course_activity_shopping_car);
      sKeys.put("layout/course_activity_teacher_0", com.obdera.zxbclassmobile.R.layout.course_activity_teacher);
      sKeys.put("layout/course_fragment_item_0", com.obdera.zxbclassmobile.R.layout.course_fragment_item);
      sKeys.put("layout/course_fragment_main_0", com.obdera.zxbclassmobile.R.layout.course_fragment_main);
      sKeys.put("layout/course_fragment_teacher_introduce_0", com.obdera.zxbclassmobile.R.layout.course_fragment_teacher_introduce);
      sKeys.put("layout/course_fragment_teacher_primary_teach_0", com.obdera.zxbclassmobile.R.layout.course_fragment_teacher_primary_teach);
      sKeys.put("layout/course_item_chapter_0", com.obdera.zxbclassmobile.R.layout.course_item_chapter);
      sKeys.put("layout/course_item_detail_chapter_0", com.obdera.zxbclassmobile.R.layout.course_item_detail_chapter);
      sKeys.put("layout/course_item_detail_chapter_second_0", com.obdera.zxbclassmobile.R.layout.course_item_detail_chapter_second);
      sKeys.put("layout/course_item_detail_content_0", com.obdera.zxbclassmobile.R.layout.course_item_detail_content);
      sKeys.put("layout/course_item_detail_content_second_0", com.obdera.zxbclassmobile.R.layout.course_item_detail_content_second);
      sKeys.put("layout/course_item_detail_teacher_0", com.obdera.zxbclassmobile.R.layout.course_item_detail_teacher);
      sKeys.put("layout/course_item_detail_top_0", com.obdera.zxbclassmobile.R.layout.course_item_detail_top);
      sKeys.put("layout/course_item_primary_teach_0", com.obdera.zxbclassmobile.R.layout.course_item_primary_teach);
      sKeys.put("layout/course_item_shopping_car_0", com.obdera.zxbclassmobile.R.layout.course_item_shopping_car);
      // The six des_ layouts contribute two keys each, twelve in all, matching the two tests in
      // each of their getDataBinder cases.
      sKeys.put("layout-sw600dp/des_after_class_activity_0", com.obdera.zxbclassmobile.R.layout.des_after_class_activity);
      sKeys.put("layout/des_after_class_activity_0", com.obdera.zxbclassmobile.R.layout.des_after_class_activity);
      sKeys.put("layout/des_discipline_activity_0", com.obdera.zxbclassmobile.R.layout.des_discipline_activity);
      sKeys.put("layout-sw600dp/des_discipline_activity_0", com.obdera.zxbclassmobile.R.layout.des_discipline_activity);
      sKeys.put("layout-sw600dp/des_litter_teacher_activity_0", com.obdera.zxbclassmobile.R.layout.des_litter_teacher_activity);
      sKeys.put("layout/des_litter_teacher_activity_0", com.obdera.zxbclassmobile.R.layout.des_litter_teacher_activity);
      sKeys.put("layout-sw600dp/des_placement_result_study_activity_0", com.obdera.zxbclassmobile.R.layout.des_placement_result_study_activity);
      sKeys.put("layout/des_placement_result_study_activity_0", com.obdera.zxbclassmobile.R.layout.des_placement_result_study_activity);
      sKeys.put("layout-sw600dp/des_placement_study_activity_0", com.obdera.zxbclassmobile.R.layout.des_placement_study_activity);
      sKeys.put("layout/des_placement_study_activity_0", com.obdera.zxbclassmobile.R.layout.des_placement_study_activity);
      sKeys.put("layout-sw600dp/des_preview_study_activity_0", com.obdera.zxbclassmobile.R.layout.des_preview_study_activity);
      sKeys.put("layout/des_preview_study_activity_0", com.obdera.zxbclassmobile.R.layout.des_preview_study_activity);
      sKeys.put("layout/exercise_answer_parse_0", com.obdera.zxbclassmobile.R.layout.exercise_answer_parse);
      sKeys.put("layout/exercise_answer_quest_content_0", com.obdera.zxbclassmobile.R.layout.exercise_answer_quest_content);
      sKeys.put("layout/exercise_item_add_photo_0", com.obdera.zxbclassmobile.R.layout.exercise_item_add_photo);
      sKeys.put("layout/exercise_item_add_video_0", com.obdera.zxbclassmobile.R.layout.exercise_item_add_video);
      sKeys.put("layout/exercise_quest_content_0", com.obdera.zxbclassmobile.R.layout.exercise_quest_content);
      sKeys.put("layout/exercise_tab_content_0", com.obdera.zxbclassmobile.R.layout.exercise_tab_content);
      sKeys.put("layout/fragment_study_center_course_item_0", com.obdera.zxbclassmobile.R.layout.fragment_study_center_course_item);
      sKeys.put("layout/fragment_study_center_tab_0", com.obdera.zxbclassmobile.R.layout.fragment_study_center_tab);
      sKeys.put("layout/item_address_manager_0", com.obdera.zxbclassmobile.R.layout.item_address_manager);
      // item_exam_result is the only item_ entry with two keys.
      sKeys.put("layout-sw600dp/item_exam_result_0", com.obdera.zxbclassmobile.R.layout.item_exam_result);
      sKeys.put("layout/item_exam_result_0", com.obdera.zxbclassmobile.R.layout.item_exam_result);
      sKeys.put("layout/item_express_info_0", com.obdera.zxbclassmobile.R.layout.item_express_info);
      sKeys.put("layout/item_express_top_0", com.obdera.zxbclassmobile.R.layout.item_express_top);
      sKeys.put("layout/item_express_top_second_0", com.obdera.zxbclassmobile.R.layout.item_express_top_second);
      sKeys.put("layout/item_feedback_pic_0", com.obdera.zxbclassmobile.R.layout.item_feedback_pic);
      sKeys.put("layout/item_gift_image_0", com.obdera.zxbclassmobile.R.layout.item_gift_image);
      sKeys.put("layout/item_invoice_bottom_0", com.obdera.zxbclassmobile.R.layout.item_invoice_bottom);
      sKeys.put("layout/item_invoice_eletronic_0", com.obdera.zxbclassmobile.R.layout.item_invoice_eletronic);
      sKeys.put("layout/item_invoice_top_0", com.obdera.zxbclassmobile.R.layout.item_invoice_top);
      sKeys.put("layout/item_invoice_vat_0", com.obdera.zxbclassmobile.R.layout.item_invoice_vat);
      sKeys.put("layout/item_notice_message_0", com.obdera.zxbclassmobile.R.layout.item_notice_message);
      sKeys.put("layout/item_positive_energy_0", com.obdera.zxbclassmobile.R.layout.item_positive_energy);
      sKeys.put("layout/item_positive_energy_head_0", com.obdera.zxbclassmobile.R.layout.item_positive_energy_head);
      sKeys.put("layout/item_study_remind_0", com.obdera.zxbclassmobile.R.layout.item_study_remind);
      sKeys.put("layout/mine_activity_order_detail_0", com.obdera.zxbclassmobile.R.layout.mine_activity_order_detail);
      // Both mine_fragment keys return R.layout.mine_fragment, matching the example in
      // getLayoutId.
      sKeys.put("layout-sw600dp/mine_fragment_0", com.obdera.zxbclassmobile.R.layout.mine_fragment);
      sKeys.put("layout/mine_fragment_0", com.obdera.zxbclassmobile.R.layout.mine_fragment);
      sKeys.put("layout/mine_fragment_coupon_0", com.obdera.zxbclassmobile.R.layout.mine_fragment_coupon);
      sKeys.put("layout/mine_fragment_order_0", com.obdera.zxbclassmobile.R.layout.mine_fragment_order);
      sKeys.put("layout/mine_item_coupon_0", com.obdera.zxbclassmobile.R.layout.mine_item_coupon);
      sKeys.put("layout/mine_item_order_0", com.obdera.zxbclassmobile.R.layout.mine_item_order);
      sKeys.put("layout/mine_item_order_course_item_0", com.obdera.zxbclassmobile.R.layout.mine_item_order_course_item);
      sKeys.put("layout/oder_item_coupon_0", com.obdera.zxbclassmobile.R.layout.oder_item_coupon);
      sKeys.put("layout/order_item_balance_0", com.obdera.zxbclassmobile.R.layout.order_item_balance);
      sKeys.put("layout/order_item_coupons_0", com.obdera.zxbclassmobile.R.layout.order_item_coupons);
      sKeys.put("layout/order_item_course_info_0", com.obdera.zxbclassmobile.R.layout.order_item_course_info);
      sKeys.put("layout/order_item_gift_0", com.obdera.zxbclassmobile.R.layout.order_item_gift);
      sKeys.put("layout/order_item_have_address_0", com.obdera.zxbclassmobile.R.layout.order_item_have_address);
      sKeys.put("layout/order_item_have_no_address_0", com.obdera.zxbclassmobile.R.layout.order_item_have_no_address);
      sKeys.put("layout/order_item_invoice_0", com.obdera.zxbclassmobile.R.layout.order_item_invoice);
      sKeys.put("layout/study_fragment_0", com.obdera.zxbclassmobile.R.layout.study_fragment);
      sKeys.put("layout-sw600dp/study_fragment_0", com.obdera.zxbclassmobile.R.layout.study_fragment);
      // Last of the 111 entries; every layout in INTERNAL_LAYOUT_ID_LOOKUP has at least its
      // default-folder tag here.
      sKeys.put("layout/study_tab_fragment_0", com.obdera.zxbclassmobile.R.layout.study_tab_fragment);
    }
  }
}
