/*
 * Abstract binding base that holds the ad model and two ActionRunner listeners for a subclass to
 * store and push to its views; it declares no views of its own.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.models.NativeAds;
import top.fenvolin.quiz.utils.ActionRunner;

public abstract class NativeAdBaseBinding extends ViewDataBinding {

    protected NativeAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected ActionRunner secondListener;
    protected NativeAds ads;
    protected ActionRunner firstListener;

}
