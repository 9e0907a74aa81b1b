/*
 * Abstract data-binding base that holds one StatsItem for a subclass to bind; the subclass must
 * implement setStatsItem.
 */
package top.fenvolin.quiz.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import top.fenvolin.quiz.data.models.StatsItem;

public abstract class StatsItemBinding extends ViewDataBinding {

    protected StatsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    protected StatsItem statsItem;

    public abstract void setStatsItem(StatsItem statsItem);
}
