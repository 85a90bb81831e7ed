/*
 * Binds the log viewer screen under a LinearLayout root: filter spinner, apply and export buttons,
 * previous and next day buttons, date and time-range texts, and a RecyclerView. A binding exists
 * only once bind has found all nine child views. inflate is a thin wrapper that inflates
 * activity_display_logs and then calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvimex.sync_up_logger_sdk.R;

/**
 * View binding of activity_display_logs (hand-kept, in the shape the view binding compiler writes).
 */
public final class ActivityDisplayLogsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button applyFilterButton;

  public final TextView dateText;

  public final Button exportButton;

  public final Spinner filterSpinner;

  public final TextView fromTimeView;

  public final Button nextDayButton;

  public final Button previousDayButton;

  public final RecyclerView recyclerView;

  public final TextView toTimeView;

  /**
   * Stores views that bind has already checked; the root stays private and is returned by getRoot.
   */
  private ActivityDisplayLogsBinding(LinearLayout rootView, Button applyFilterButton,
      TextView dateText, Button exportButton, Spinner filterSpinner, TextView fromTimeView,
      Button nextDayButton, Button previousDayButton, RecyclerView recyclerView,
      TextView toTimeView) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.dateText = dateText;
    this.exportButton = exportButton;
    this.filterSpinner = filterSpinner;
    this.fromTimeView = fromTimeView;
    this.nextDayButton = nextDayButton;
    this.previousDayButton = previousDayButton;
    this.recyclerView = recyclerView;
    this.toTimeView = toTimeView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root of the result
   * has no parent yet.
   */
  public static ActivityDisplayLogsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent would reach parent.addView, so callers passing true
   * must supply a parent; with false, parent only informs the root's layout params.
   */
  public static ActivityDisplayLogsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding or throws, and never returns null; rootView is cast to LinearLayout only
   * after all nine lookups succeed.
   */
  public static ActivityDisplayLogsBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If apply_filter_button is absent, the break skips every later lookup and id still equals
      // R.id.apply_filter_button, which is the id the message reports.
      id = R.id.apply_filter_button;
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.export_button;
      Button exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.filter_spinner;
      Spinner filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.from_time_view;
      TextView fromTimeView = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeView == null) {
        break missingId;
      }

      id = R.id.next_day_button;
      Button nextDayButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDayButton == null) {
        break missingId;
      }

      id = R.id.previous_day_button;
      Button previousDayButton = ViewBindings.findChildViewById(rootView, id);
      if (previousDayButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.to_time_view;
      TextView toTimeView = ViewBindings.findChildViewById(rootView, id);
      if (toTimeView == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters; swapping two views of the
      // same type, such as two TextViews, would compile but bind the wrong widgets.
      return new ActivityDisplayLogsBinding((LinearLayout) rootView, applyFilterButton, dateText,
          exportButton, filterSpinner, fromTimeView, nextDayButton, previousDayButton, recyclerView,
          toTimeView);
    }
    // id holds the first id, in the order above, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
