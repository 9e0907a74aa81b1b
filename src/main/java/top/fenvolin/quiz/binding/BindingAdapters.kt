/*
 * Data binding adapters map custom layout attributes onto views: image attributes load through
 * Glide, with the nullable ones hiding the view on null, and the remaining attributes set view
 * state, click handling, HTML text and visibility. The ad, question and category adapters take
 * only a file name, append it to a fixed images folder and pass the result through serverUrl
 * before loading. Three click attribute names all route to setAction, which wraps the bound
 * ActionRunner in a listener.
 */
package top.fenvolin.quiz.binding

import android.os.Build
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import top.fenvolin.quiz.network.serverUrl
import top.fenvolin.quiz.utils.ActionRunner

object BindingAdapters {

    /**
     * A null URL hides the view with GONE instead of clearing it; a non-null URL sets VISIBLE
     * first, so a view hidden by an earlier null binding reappears when rebound with a URL.
     */
    @BindingAdapter("android:src")
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url != null) {
            view.visibility = View.VISIBLE
            Glide.with(view).load(url).into(view)
        } else view.visibility = View.GONE
    }

    @BindingAdapter("icon")
    @JvmStatic
    fun loadIcon(view: ImageView, url: String?) {
        // The placeholder pulses while Glide loads, sweeping left to right every 1800 ms between a
        // base alpha of 0.7 and a highlight alpha of 0.6; unlike the other image adapters, this
        // one never changes visibility.
        val shimmer =
            Shimmer.AlphaHighlightBuilder()
                .setDuration(1800)
                .setBaseAlpha(0.7f)
                .setHighlightAlpha(0.6f)
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                .setAutoStart(true)
                .build()

        val shimmerDrawable =
            ShimmerDrawable().apply {
                setShimmer(shimmer)
            }

        Glide.with(view)
            .load(url)
            .placeholder(shimmerDrawable)
            .into(view)
    }

    @BindingAdapter("ad")
    @JvmStatic
    fun loadImageUrl(view: ImageView, url: String?) {
        Log.e("binding", "load image: $url")
        if (url != null) {
            view.visibility = View.VISIBLE
            // The ads folder path plus the bound file name goes through serverUrl, and
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk.
            val new_url = serverUrl("https://content.quizhost.example/geography_en/images/ads/$url")
            Glide.with(view)
                .load(new_url)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(view)
        } else {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("image")
    @JvmStatic
    fun loadQuestionImage(view: ImageView, url: String?) {
        Log.e("binding", "load image: $url")
        if (url != null) {
            view.visibility = View.VISIBLE

            // Question images use the question folder and default Glide options, with no extra
            // caching or transformation.
            val new_url = serverUrl("https://content.quizhost.example/geography_en/images/question/$url")
            Glide.with(view)
                .load(new_url)
                .into(view)
        } else {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("blurredImage")
    @JvmStatic
    fun loadBlurredImage(view: ImageView, url: String?) {
        // The picture is loaded at 16 x 16 px and stretched over the view, which blurs it.
        Glide.with(view)
            .load(url)
            .apply(
                RequestOptions()
                    .override(16)
            )
            .into(view)
    }

    @BindingAdapter("categoryImg")
    @JvmStatic
    fun loadCategoryImage(view: ImageView, url: String?) {
        Log.e("binding", "load image: $url")
        if (url != null) {
            view.visibility = View.VISIBLE

            // Category images come from the category folder and are cropped to a circle.
            val new_url = serverUrl("https://content.quizhost.example/geography_en/images/category/$url")
            Glide.with(view)
                .load(new_url)
                .apply(
                    RequestOptions()
                        .circleCrop()
                )
                .into(view)
        } else {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("activated")
    @JvmStatic
    fun setHasChildren(view: View, activated: Boolean) {
        // The activated and option attributes both set isActivated, so layouts can style either
        // one through state_activated selectors.
        view.isActivated = activated
    }

    @BindingAdapter("option")
    @JvmStatic
    fun setOption(view: TextView, option: Boolean) {
        view.isActivated = option
    }

    @BindingAdapter("clickListener")
    @JvmStatic
    fun setAction(view: View, action: ActionRunner?) {
        // Each binding replaces any earlier listener; a null action still installs a listener,
        // which makes the view clickable, but a click then runs nothing.
        view.setOnClickListener { it -> dispatchClick(action,it) }
    }

    @BindingAdapter("clickAction")
    @JvmStatic
    fun setClickAction(view: View, action: ActionRunner?) {
        // clickAction and onClickAction are aliases of clickListener with identical behaviour.
        setAction(view, action)
    }

    @BindingAdapter("onClickAction")
    @JvmStatic
    fun setOnClickAction(view: View, action: ActionRunner?) {
        setAction(view, action)
    }

    private fun dispatchClick(action: ActionRunner?, view: View) {
        // Only the action is run; the clicked view is passed along but not read.
        action?.invoke()
    }

    @BindingAdapter("selected")
    @JvmStatic
    fun setHighlighted(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @BindingAdapter("htmlText")
    @JvmStatic
    fun bindText(view: TextView, text: String?) {
        // Null clears the text; from API 24 the compact HTML mode is used, which separates block
        // elements with single line breaks, and older versions use the legacy overload.
        if (text == null) view.text = null
        else
            view.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            else @Suppress("DEPRECATION") Html.fromHtml(text)
    }

    @BindingAdapter("visibleIf")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        // Both null and false give GONE, so an unset value hides the view and frees its layout
        // space.
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
