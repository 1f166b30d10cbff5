/*
 * Maps layout resource ids and root-view tags to the Android data binding library's binding
 * classes, so the library can build a typed binding object for an inflated view. getDataBinder
 * first checks the requested layout id against the tag table in InnerLayoutIdLookup. It then
 * requires the root view's tag to equal the matching "layout/<name>_0" string before it constructs
 * the binding. getLayoutId reads the same table in the other direction, from tag to id, and
 * convertBrIdToString reads variable names from InnerBrLookup. Both tables live in static nested
 * holder classes, are filled once when first read, and are shared by every instance.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import com.lorritor.R;
import com.lorritor.databinding.ActivityCameraBinding;
import com.lorritor.databinding.ActivityCropImageBinding;
import com.lorritor.databinding.ActivityLoginBinding;
import com.lorritor.databinding.ActivityMainBinding;
import com.lorritor.databinding.ActivitySecurityBinding;
import com.lorritor.databinding.ActivitySignupBinding;
import com.lorritor.databinding.AlertDialogBinding;
import com.lorritor.databinding.AlertDialogFragBinding;
import com.lorritor.databinding.DialogForgotPasswordBinding;
import com.lorritor.databinding.DialogTermsBinding;
import com.lorritor.databinding.FragContactBinding;
import com.lorritor.databinding.FragDetailsBinding;
import com.lorritor.databinding.FragJobDetailsBinding;
import com.lorritor.databinding.FragJobalertsBinding;
import com.lorritor.databinding.FragMyaccountBinding;
import com.lorritor.databinding.FragMyapprovedjobsBinding;
import com.lorritor.databinding.FragPendingjobsBinding;
import com.lorritor.databinding.FragProfileBinding;
import com.lorritor.databinding.FragSearchBinding;
import com.lorritor.databinding.FragSearchresultBinding;
import com.lorritor.databinding.HeaderBinding;
import com.lorritor.databinding.ItemApprovedJobsBinding;
import com.lorritor.databinding.ItemJobAlertsBinding;
import com.lorritor.databinding.ItemPopupLocationBinding;
import com.lorritor.databinding.ItemSearchResultBinding;
import com.lorritor.databinding.LoaderBinding;
import com.lorritor.databinding.PopupLocationBinding;
import com.lorritor.databinding.RetryDialogBinding;

import java.util.HashMap;

/**
 * Holds no instance state; every method reads only the two static tables, so all instances behave
 * the same.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Returns null when layoutId is not one of the 28 ids stored in InnerLayoutIdLookup, and
   * containsValue finds this by scanning every value in the map. For an id that is stored, the
   * switch either returns a new binding or throws. For example, R.layout.header with a root tagged
   * "layout/header_0" yields a HeaderBinding, while the same id with the tag "layout/loader_0"
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Only layouts known to this mapper require a tag; unknown ones yield null.
    if(InnerLayoutIdLookup.sKeys.containsValue(layoutId)) {
      // The tag is compared with String.equals, so a tag object that is not a String fails the
      // match and reaches the IllegalArgumentException rather than a ClassCastException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag at all cannot be matched, and this throws a plain RuntimeException,
        // which callers can tell apart from the IllegalArgumentException thrown for a tag with the
        // wrong value.
        throw new RuntimeException("view must have a tag");
      }
      // The cases must list the same layouts as InnerLayoutIdLookup. An id that is in the map but
      // has no case falls out of the switch and returns null, and a case whose id is not in the
      // map is never reached because the containsValue check filters it first.
      switch(layoutId) {
        // Every case follows one pattern: the tag literal here must be identical to the key for
        // the same layout in InnerLayoutIdLookup, or getDataBinder and getLayoutId would disagree
        // on which tags are valid.
        case  R.layout.activity_camera: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBinding(bindingComponent, view);
          }
          // Only the exact string with the "_0" suffix is accepted; any other value, including the
          // tag of a different layout, ends here with the received tag in the message.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  R.layout.activity_crop_image: {
          if ("layout/activity_crop_image_0".equals(tag)) {
            return new ActivityCropImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
        }
        case  R.layout.activity_login: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  R.layout.activity_main: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  R.layout.activity_security: {
          if ("layout/activity_security_0".equals(tag)) {
            return new ActivitySecurityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
        }
        case  R.layout.activity_signup: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  R.layout.alert_dialog: {
          if ("layout/alert_dialog_0".equals(tag)) {
            return new AlertDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog is invalid. Received: " + tag);
        }
        case  R.layout.alert_dialog_frag: {
          if ("layout/alert_dialog_frag_0".equals(tag)) {
            return new AlertDialogFragBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_frag is invalid. Received: " + tag);
        }
        case  R.layout.dialog_forgot_password: {
          if ("layout/dialog_forgot_password_0".equals(tag)) {
            return new DialogForgotPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_forgot_password is invalid. Received: " + tag);
        }
        case  R.layout.dialog_terms: {
          if ("layout/dialog_terms_0".equals(tag)) {
            return new DialogTermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_terms is invalid. Received: " + tag);
        }
        case  R.layout.frag_contact: {
          if ("layout/frag_contact_0".equals(tag)) {
            return new FragContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_contact is invalid. Received: " + tag);
        }
        case  R.layout.frag_details: {
          if ("layout/frag_details_0".equals(tag)) {
            return new FragDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_details is invalid. Received: " + tag);
        }
        case  R.layout.frag_job_details: {
          if ("layout/frag_job_details_0".equals(tag)) {
            return new FragJobDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_job_details is invalid. Received: " + tag);
        }
        case  R.layout.frag_jobalerts: {
          if ("layout/frag_jobalerts_0".equals(tag)) {
            return new FragJobalertsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_jobalerts is invalid. Received: " + tag);
        }
        case  R.layout.frag_myaccount: {
          if ("layout/frag_myaccount_0".equals(tag)) {
            return new FragMyaccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_myaccount is invalid. Received: " + tag);
        }
        case  R.layout.frag_myapprovedjobs: {
          if ("layout/frag_myapprovedjobs_0".equals(tag)) {
            return new FragMyapprovedjobsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_myapprovedjobs is invalid. Received: " + tag);
        }
        case  R.layout.frag_pendingjobs: {
          if ("layout/frag_pendingjobs_0".equals(tag)) {
            return new FragPendingjobsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_pendingjobs is invalid. Received: " + tag);
        }
        case  R.layout.frag_profile: {
          if ("layout/frag_profile_0".equals(tag)) {
            return new FragProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_profile is invalid. Received: " + tag);
        }
        case  R.layout.frag_search: {
          if ("layout/frag_search_0".equals(tag)) {
            return new FragSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_search is invalid. Received: " + tag);
        }
        case  R.layout.frag_searchresult: {
          if ("layout/frag_searchresult_0".equals(tag)) {
            return new FragSearchresultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_searchresult is invalid. Received: " + tag);
        }
        // A header root view is checked the same way as any activity or fragment layout; its tag
        // must be "layout/header_0" exactly.
        case  R.layout.header: {
          if ("layout/header_0".equals(tag)) {
            return new HeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
        }
        case  R.layout.item_approved_jobs: {
          if ("layout/item_approved_jobs_0".equals(tag)) {
            return new ItemApprovedJobsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_approved_jobs is invalid. Received: " + tag);
        }
        case  R.layout.item_job_alerts: {
          if ("layout/item_job_alerts_0".equals(tag)) {
            return new ItemJobAlertsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_job_alerts is invalid. Received: " + tag);
        }
        case  R.layout.item_popup_location: {
          if ("layout/item_popup_location_0".equals(tag)) {
            return new ItemPopupLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_popup_location is invalid. Received: " + tag);
        }
        case  R.layout.item_search_result: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  R.layout.loader: {
          if ("layout/loader_0".equals(tag)) {
            return new LoaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loader is invalid. Received: " + tag);
        }
        case  R.layout.popup_location: {
          if ("layout/popup_location_0".equals(tag)) {
            return new PopupLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_location is invalid. Received: " + tag);
        }
        // Last case in the switch; a new layout needs its own case here and a matching entry in
        // InnerLayoutIdLookup.
        case  R.layout.retry_dialog: {
          if ("layout/retry_dialog_0".equals(tag)) {
            return new RetryDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for retry_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is absent from the lookup table, or when the map holds an id that has
    // no case in the switch.
    return null;
  }

  /**
   * Array form, for layouts with several root views: it returns null for every argument, so none
   * of the layouts handled above is built from an array of roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its layout id, where 0 means no match. For example,
   * "layout/frag_search_0" gives R.layout.frag_search and "layout/frag_search_1" gives 0. Valid
   * Android resource ids are never 0, so the value cannot collide with a real layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early without reading the table; a lookup of null would also give 0, because no null
    // key is ever stored.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an absent key is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all", and every other id gives null because SparseArray.get returns null for keys
   * it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose table is built by its static initializer the first time sKeys is read. The
   * JVM runs that initializer once and thread-safely.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 fits the single entry added below.
     */
    static SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds 28 tag-to-layout-id pairs, one for each case in getDataBinder. Like InnerBrLookup, it is
   * initialized once, when getDataBinder or a getLayoutId call with a non-null tag first reads
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 35 up to 64, so with the default load factor of
     * 0.75 the 28 entries stay below the resize threshold of 48.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Insertion order does not affect lookups. Each key is "layout/" plus the layout name plus
      // "_0", and each value is that layout's id from the app's R class.
      sKeys.put("layout/frag_jobalerts_0", com.lorritor.R.layout.frag_jobalerts);
      sKeys.put("layout/frag_profile_0", com.lorritor.R.layout.frag_profile);
      sKeys.put("layout/item_search_result_0", com.lorritor.R.layout.item_search_result);
      sKeys.put("layout/dialog_terms_0", com.lorritor.R.layout.dialog_terms);
      sKeys.put("layout/frag_contact_0", com.lorritor.R.layout.frag_contact);
      sKeys.put("layout/item_job_alerts_0", com.lorritor.R.layout.item_job_alerts);
      sKeys.put("layout/alert_dialog_frag_0", com.lorritor.R.layout.alert_dialog_frag);
      sKeys.put("layout/activity_camera_0", com.lorritor.R.layout.activity_camera);
      sKeys.put("layout/item_approved_jobs_0", com.lorritor.R.layout.item_approved_jobs);
      sKeys.put("layout/frag_myapprovedjobs_0", com.lorritor.R.layout.frag_myapprovedjobs);
      sKeys.put("layout/activity_signup_0", com.lorritor.R.layout.activity_signup);
      sKeys.put("layout/dialog_forgot_password_0", com.lorritor.R.layout.dialog_forgot_password);
      sKeys.put("layout/activity_crop_image_0", com.lorritor.R.layout.activity_crop_image);
      sKeys.put("layout/activity_login_0", com.lorritor.R.layout.activity_login);
      sKeys.put("layout/loader_0", com.lorritor.R.layout.loader);
      sKeys.put("layout/popup_location_0", com.lorritor.R.layout.popup_location);
      sKeys.put("layout/retry_dialog_0", com.lorritor.R.layout.retry_dialog);
      sKeys.put("layout/frag_pendingjobs_0", com.lorritor.R.layout.frag_pendingjobs);
      sKeys.put("layout/frag_job_details_0", com.lorritor.R.layout.frag_job_details);
      sKeys.put("layout/activity_main_0", com.lorritor.R.layout.activity_main);
      sKeys.put("layout/frag_search_0", com.lorritor.R.layout.frag_search);
      sKeys.put("layout/frag_myaccount_0", com.lorritor.R.layout.frag_myaccount);
      sKeys.put("layout/header_0", com.lorritor.R.layout.header);
      sKeys.put("layout/activity_security_0", com.lorritor.R.layout.activity_security);
      sKeys.put("layout/alert_dialog_0", com.lorritor.R.layout.alert_dialog);
      sKeys.put("layout/frag_details_0", com.lorritor.R.layout.frag_details);
      sKeys.put("layout/item_popup_location_0", com.lorritor.R.layout.item_popup_location);
      // An entry added here without a matching case in the switch makes getDataBinder return null
      // for that layout instead of building a binding or throwing.
      sKeys.put("layout/frag_searchresult_0", com.lorritor.R.layout.frag_searchresult);
    }
  }
}
