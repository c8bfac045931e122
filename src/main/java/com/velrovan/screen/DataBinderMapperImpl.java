/*
 * Turns Android layout resource ids into generated data-binding objects for this module's layouts.
 * getDataBinder first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local number
 * from 1 to 24. It then checks that the inflated view's tag names the same layout before it builds
 * the matching BindingImpl. getLayoutId runs the other way, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its name through
 * InnerBrLookup. All the tables are static and are filled once when the class loads, so the mapper
 * keeps no per-instance state.
 */
package com.velrovan.screen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrovan.screen.databinding.ActivityCommentBindingImpl;
import com.velrovan.screen.databinding.ActivityEditBindingImpl;
import com.velrovan.screen.databinding.ActivityFeedbackBindingImpl;
import com.velrovan.screen.databinding.ActivityInputCommentBindingImpl;
import com.velrovan.screen.databinding.ActivityLabelBindingImpl;
import com.velrovan.screen.databinding.ActivityLifeImageBindingImpl;
import com.velrovan.screen.databinding.ActivityLoginBindingImpl;
import com.velrovan.screen.databinding.ActivityMainBindingImpl;
import com.velrovan.screen.databinding.ActivityPersonCenterBindingImpl;
import com.velrovan.screen.databinding.ActivityPlayVideoBindingImpl;
import com.velrovan.screen.databinding.ActivityReleaseBindingImpl;
import com.velrovan.screen.databinding.ActivitySettingBindingImpl;
import com.velrovan.screen.databinding.ActivityStartBindingImpl;
import com.velrovan.screen.databinding.DialogDanMuBindingImpl;
import com.velrovan.screen.databinding.DialogGiftBindingImpl;
import com.velrovan.screen.databinding.DialogSocialWillBindingImpl;
import com.velrovan.screen.databinding.FragmentFollowBindingImpl;
import com.velrovan.screen.databinding.FragmentMessageBindingImpl;
import com.velrovan.screen.databinding.FragmentVideoBindingImpl;
import com.velrovan.screen.databinding.LayoutInterestTagsBindingImpl;
import com.velrovan.screen.databinding.LayoutLifeImageBindingImpl;
import com.velrovan.screen.databinding.LayoutPersonCenterUserInfoBindingImpl;
import com.velrovan.screen.databinding.LayoutUserInfoBindingImpl;
import com.velrovan.screen.databinding.VcActivityChatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * 0 can only mean "not one of this module's layouts". Renumbering a constant to 0 would make
   * that layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYCOMMENT = 1;

  private static final int LAYOUT_ACTIVITYEDIT = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYINPUTCOMMENT = 4;

  private static final int LAYOUT_ACTIVITYLABEL = 5;

  private static final int LAYOUT_ACTIVITYLIFEIMAGE = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPERSONCENTER = 9;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 10;

  private static final int LAYOUT_ACTIVITYRELEASE = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYSTART = 13;

  private static final int LAYOUT_DIALOGDANMU = 14;

  private static final int LAYOUT_DIALOGGIFT = 15;

  private static final int LAYOUT_DIALOGSOCIALWILL = 16;

  private static final int LAYOUT_FRAGMENTFOLLOW = 17;

  private static final int LAYOUT_FRAGMENTMESSAGE = 18;

  private static final int LAYOUT_FRAGMENTVIDEO = 19;

  private static final int LAYOUT_LAYOUTINTERESTTAGS = 20;

  private static final int LAYOUT_LAYOUTLIFEIMAGE = 21;

  private static final int LAYOUT_LAYOUTPERSONCENTERUSERINFO = 22;

  private static final int LAYOUT_LAYOUTUSERINFO = 23;

  private static final int LAYOUT_VCACTIVITYCHAT = 24;

  /**
   * Keyed by the resource id from R.layout and valued by the local numbers above. It is sized for
   * the 24 layouts, and each layout must appear both here and in a switch case for getDataBinder
   * to build it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Every put pairs one resource id with a distinct local number. If two resource ids shared a
    // number, both would reach the same switch case, and the tag check there would reject one of
    // them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_input_comment, LAYOUT_ACTIVITYINPUTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_label, LAYOUT_ACTIVITYLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_life_image, LAYOUT_ACTIVITYLIFEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_person_center, LAYOUT_ACTIVITYPERSONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_release, LAYOUT_ACTIVITYRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.dialog_dan_mu, LAYOUT_DIALOGDANMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.dialog_gift, LAYOUT_DIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.dialog_social_will, LAYOUT_DIALOGSOCIALWILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.layout_interest_tags, LAYOUT_LAYOUTINTERESTTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.layout_life_image, LAYOUT_LAYOUTLIFEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.layout_person_center_user_info, LAYOUT_LAYOUTPERSONCENTERUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.layout_user_info, LAYOUT_LAYOUTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velrovan.screen.R.layout.vc_activity_chat, LAYOUT_VCACTIVITYCHAT);
  }

  /**
   * Returns null for layouts this module does not own, so another mapper can handle them. For its
   * own layouts it either returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_edit gives 2 here, while any id missing from the table gives
    // 0 and falls straight through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view tells which layout file the view was inflated from. It is read
      // only after the layout is known to be one of ours, so foreign views never need a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its layout name, so it
      // fails with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string and builds the binding class for that
      // layout. Tracing R.layout.activity_edit: the lookup gives 2, the tag must equal
      // "layout/activity_edit_0", and the result is an ActivityEditBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMENT: {
          // equals is called on the string literal, so a non-String tag simply fails the
          // comparison instead of throwing a ClassCastException.
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          // Reaching this throw means the resource id and the view's tag name different layouts.
          // The message carries the tag that was received, to show which one arrived.
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDIT: {
          if ("layout/activity_edit_0".equals(tag)) {
            return new ActivityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTCOMMENT: {
          if ("layout/activity_input_comment_0".equals(tag)) {
            return new ActivityInputCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLABEL: {
          if ("layout/activity_label_0".equals(tag)) {
            return new ActivityLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIFEIMAGE: {
          if ("layout/activity_life_image_0".equals(tag)) {
            return new ActivityLifeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_life_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONCENTER: {
          if ("layout/activity_person_center_0".equals(tag)) {
            return new ActivityPersonCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYVIDEO: {
          if ("layout/activity_play_video_0".equals(tag)) {
            return new ActivityPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASE: {
          if ("layout/activity_release_0".equals(tag)) {
            return new ActivityReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        // The dialog and fragment layouts go through the same tag check as the activity layouts,
        // with no different handling.
        case  LAYOUT_DIALOGDANMU: {
          if ("layout/dialog_dan_mu_0".equals(tag)) {
            return new DialogDanMuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dan_mu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFT: {
          if ("layout/dialog_gift_0".equals(tag)) {
            return new DialogGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSOCIALWILL: {
          if ("layout/dialog_social_will_0".equals(tag)) {
            return new DialogSocialWillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_social_will is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTERESTTAGS: {
          if ("layout/layout_interest_tags_0".equals(tag)) {
            return new LayoutInterestTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_interest_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIFEIMAGE: {
          if ("layout/layout_life_image_0".equals(tag)) {
            return new LayoutLifeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_life_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERSONCENTERUSERINFO: {
          if ("layout/layout_person_center_user_info_0".equals(tag)) {
            return new LayoutPersonCenterUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_person_center_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERINFO: {
          if ("layout/layout_user_info_0".equals(tag)) {
            return new LayoutUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_info is invalid. Received: " + tag);
        }
        // The last case covers local number 24, matching the highest constant and the table's
        // sized capacity.
        case  LAYOUT_VCACTIVITYCHAT: {
          if ("layout/vc_activity_chat_0".equals(tag)) {
            return new VcActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vc_activity_chat is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above either returns or throws.
    return null;
  }

  /**
   * The variant for layouts inflated with several root views. It reads the tag only from the first
   * view in the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local lookup as the single-view overload, with 0 again meaning the
    // layout is not ours.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout of ours still needs a tag on its first root, or this method throws the same
      // RuntimeException as the single-view version.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are listed, so once the tag check passes the method continues to the null
      // return for every layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it turns a tag string back into the R.layout id
   * stored in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, which would otherwise fail to match and also end at
    // 0.
    if (tag == null) {
      return 0;
    }
    // The stored Integer is unboxed on return. For example, "layout/dialog_gift_0" gives
    // R.layout.dialog_gift, and an unknown string gives null here and then 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a BR id in InnerBrLookup. For example, 9 gives "danHandler", and any id outside 0 to
   * 13 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on, so the framework can also consult the base
   * adapters mapper for layouts and ids this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call rather than shared, and the list is built anew
    // every time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the BR name table is built only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    /**
     * The 15 is only an initial capacity and does not limit how many entries the table holds.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // These numbers must stay equal to the constants in BR. If one side changes alone,
      // convertBrIdToString returns the wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "editHandler");
      sKeys.put(2, "settingHandler");
      sKeys.put(3, "releaseHandler");
      sKeys.put(4, "labelHandler");
      sKeys.put(5, "chatHandler");
      sKeys.put(6, "inputHandler");
      sKeys.put(7, "followHandler");
      sKeys.put(8, "personHandler");
      sKeys.put(9, "danHandler");
      sKeys.put(10, "socialWillHandler");
      sKeys.put(11, "lifeImageHandler");
      sKeys.put(12, "feedbackHandler");
      sKeys.put(13, "loginHandler");
    }
  }

  /**
   * A second lazy holder, which is loaded the first time getLayoutId reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each tag string here must match the literal checked for the same layout in getDataBinder, or
     * getLayoutId and getDataBinder disagree about which layout a tag names.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_comment_0", com.velrovan.screen.R.layout.activity_comment);
      sKeys.put("layout/activity_edit_0", com.velrovan.screen.R.layout.activity_edit);
      sKeys.put("layout/activity_feedback_0", com.velrovan.screen.R.layout.activity_feedback);
      sKeys.put("layout/activity_input_comment_0", com.velrovan.screen.R.layout.activity_input_comment);
      sKeys.put("layout/activity_label_0", com.velrovan.screen.R.layout.activity_label);
      sKeys.put("layout/activity_life_image_0", com.velrovan.screen.R.layout.activity_life_image);
      sKeys.put("layout/activity_login_0", com.velrovan.screen.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.velrovan.screen.R.layout.activity_main);
      sKeys.put("layout/activity_person_center_0", com.velrovan.screen.R.layout.activity_person_center);
      sKeys.put("layout/activity_play_video_0", com.velrovan.screen.R.layout.activity_play_video);
      sKeys.put("layout/activity_release_0", com.velrovan.screen.R.layout.activity_release);
      sKeys.put("layout/activity_setting_0", com.velrovan.screen.R.layout.activity_setting);
      sKeys.put("layout/activity_start_0", com.velrovan.screen.R.layout.activity_start);
      sKeys.put("layout/dialog_dan_mu_0", com.velrovan.screen.R.layout.dialog_dan_mu);
      sKeys.put("layout/dialog_gift_0", com.velrovan.screen.R.layout.dialog_gift);
      sKeys.put("layout/dialog_social_will_0", com.velrovan.screen.R.layout.dialog_social_will);
      sKeys.put("layout/fragment_follow_0", com.velrovan.screen.R.layout.fragment_follow);
      sKeys.put("layout/fragment_message_0", com.velrovan.screen.R.layout.fragment_message);
      sKeys.put("layout/fragment_video_0", com.velrovan.screen.R.layout.fragment_video);
      sKeys.put("layout/layout_interest_tags_0", com.velrovan.screen.R.layout.layout_interest_tags);
      sKeys.put("layout/layout_life_image_0", com.velrovan.screen.R.layout.layout_life_image);
      sKeys.put("layout/layout_person_center_user_info_0", com.velrovan.screen.R.layout.layout_person_center_user_info);
      sKeys.put("layout/layout_user_info_0", com.velrovan.screen.R.layout.layout_user_info);
      sKeys.put("layout/vc_activity_chat_0", com.velrovan.screen.R.layout.vc_activity_chat);
    }
  }
}
