/*
 * Declares an abstract binding holding seven public final views (six text views and one image)
 * plus a protected view model field. A subclass finds the views, passes them to the constructor in
 * this parameter order, and implements setViewModel for its own binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.viewmodel.TagInfoViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class SingleViewModelBinding extends ViewDataBinding {

    // views
    public final CustomFontTextView title;
    public final CustomFontTextView description;
    public final CustomFontTextView label;
    public final ImageView imageView;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView body;
    public final CustomFontTextView footer;
    protected TagInfoViewModel viewModel;

    protected SingleViewModelBinding(Object bindingComponent, View root, int localFieldCount
            , CustomFontTextView title
            , CustomFontTextView description
            , CustomFontTextView label
            , ImageView imageView
            , CustomFontTextView subtitle
            , CustomFontTextView body
            , CustomFontTextView footer
    ) {
        // localFieldCount sizes ViewDataBinding's table of observable registrations.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.description = description;
        this.label = label;
        this.imageView = imageView;
        this.subtitle = subtitle;
        this.body = body;
        this.footer = footer;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable TagInfoViewModel ViewModel);
}
