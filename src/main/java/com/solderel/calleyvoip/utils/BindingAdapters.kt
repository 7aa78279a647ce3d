package com.solderel.calleyvoip.utils

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solderel.calleyvoip.R

/**
 * The binding adapters that the classes in binding/ call from executeBindings. Image and
 * background values are drawable resource ids, tints and colours are colour resource ids; 0
 * clears the value.
 */
class BindingAdapters {
    companion object {
        /** The variable that each cell of an entries list takes its entry in (item, as in CounterButtonBinding). */
        private const val ENTRY_VARIABLE = 30

        /**
         * Fills viewGroup with one cell per entry, each inflated from layoutId through its binding
         * and given its entry. A null list leaves the group empty.
         */
        @JvmStatic
        fun setEntries(viewGroup: ViewGroup, entries: List<*>?, layoutId: Int) {
            setEntries(viewGroup, entries, layoutId, null)
        }

        /** As above; a long press on a cell goes to longClickListener. */
        @JvmStatic
        fun setEntries(viewGroup: ViewGroup, entries: List<*>?, layoutId: Int, longClickListener: View.OnLongClickListener?) {
            viewGroup.removeAllViews()
            if (entries == null) {
                return
            }
            val inflater = LayoutInflater.from(viewGroup.context)
            // The cells observe their LiveData for as long as the screen that holds the list.
            val lifecycleOwner = DataBindingUtil.findBinding<ViewDataBinding>(viewGroup)?.lifecycleOwner
            for (entry in entries) {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, viewGroup, false)
                binding.setVariable(ENTRY_VARIABLE, entry)
                binding.lifecycleOwner = lifecycleOwner
                if (longClickListener != null) {
                    binding.root.setOnLongClickListener(longClickListener)
                }
                viewGroup.addView(binding.root)
            }
        }

        @JvmStatic
        fun inflateEntries(viewGroup: ViewGroup, entries: List<*>?, layoutId: Int) {
            setEntries(viewGroup, entries, layoutId)
        }

        @JvmStatic
        fun setImageResource(imageView: ImageView, resource: Int) {
            imageView.setImageResource(resource)
        }

        @JvmStatic
        fun setImageRes(imageView: ImageView, resource: Int) {
            setImageResource(imageView, resource)
        }

        @JvmStatic
        fun setIconRes(imageView: ImageView, resource: Int) {
            setImageResource(imageView, resource)
        }

        @JvmStatic
        fun setIcon(imageView: ImageView, resource: Int) {
            setImageResource(imageView, resource)
        }

        @JvmStatic
        fun setSourceImageResource(imageView: ImageView, resource: Int) {
            setImageResource(imageView, resource)
        }

        @JvmStatic
        fun setImageTint(imageView: ImageView, colorResource: Int) {
            imageView.imageTintList = if (colorResource == 0) null
                else ColorStateList.valueOf(ContextCompat.getColor(imageView.context, colorResource))
        }

        @JvmStatic
        fun setTint(imageView: ImageView, colorResource: Int) {
            setImageTint(imageView, colorResource)
        }

        @JvmStatic
        fun setColour(imageView: ImageView, colorResource: Int) {
            setImageTint(imageView, colorResource)
        }

        @JvmStatic
        fun setBackgroundRes(view: View, resource: Int) {
            view.setBackgroundResource(resource)
        }

        @JvmStatic
        fun setContentDescription(view: View, stringResource: Int) {
            view.contentDescription = if (stringResource == 0) null else view.context.getString(stringResource)
        }

        @JvmStatic
        fun setLeftMargin(view: View, margin: Float) {
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            params.leftMargin = margin.toInt()
            view.layoutParams = params
        }

        @JvmStatic
        fun setRightMargin(view: View, margin: Float) {
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            params.rightMargin = margin.toInt()
            view.layoutParams = params
        }

        /** layout_gravity, in a LinearLayout or a FrameLayout. */
        @JvmStatic
        fun setLayoutGravity(view: View, gravity: Int) {
            val params = view.layoutParams
            when (params) {
                is LinearLayout.LayoutParams -> params.gravity = gravity
                is FrameLayout.LayoutParams -> params.gravity = gravity
                else -> return
            }
            view.layoutParams = params
        }

        @JvmStatic
        fun setLayoutWeight(view: View, weight: Float) {
            val params = view.layoutParams as? LinearLayout.LayoutParams ?: return
            params.weight = weight
            view.layoutParams = params
        }

        /** layout_toLeftOf in a RelativeLayout: the anchor moves from oldId to newId (0: none). */
        @JvmStatic
        fun setLayoutToLeftOf(view: View, oldId: Int, newId: Int) {
            setRelativeRule(view, RelativeLayout.LEFT_OF, oldId, newId)
        }

        @JvmStatic
        fun setLayoutAlignLeft(view: View, oldId: Int, newId: Int) {
            setRelativeRule(view, RelativeLayout.ALIGN_LEFT, oldId, newId)
        }

        @JvmStatic
        fun setLayoutAlignRight(view: View, oldId: Int, newId: Int) {
            setRelativeRule(view, RelativeLayout.ALIGN_RIGHT, oldId, newId)
        }

        private fun setRelativeRule(view: View, verb: Int, oldId: Int, newId: Int) {
            val params = view.layoutParams as? RelativeLayout.LayoutParams ?: return
            if (oldId == newId && params.getRule(verb) == newId) {
                return
            }
            params.removeRule(verb)
            if (newId != 0) {
                params.addRule(verb, newId)
            }
            view.layoutParams = params
        }

        /** A round badge in the avatar's bottom end corner, drawn over it while visible. */
        @JvmStatic
        fun setAvatarBadgeVisible(avatar: View, visible: Boolean) {
            if (!visible) {
                avatar.foreground = null
                return
            }
            val badge = GradientDrawable()
            badge.shape = GradientDrawable.OVAL
            badge.setColor(ContextCompat.getColor(avatar.context, R.color.dark_green))
            val size = (12 * avatar.resources.displayMetrics.density).toInt()
            val layers = LayerDrawable(arrayOf<Drawable>(badge))
            layers.setLayerGravity(0, Gravity.BOTTOM or Gravity.END)
            layers.setLayerSize(0, size, size)
            avatar.foreground = layers
        }

        /** A selected choice is marked selected and shown in bold. */
        @JvmStatic
        fun applySelectedStyle(textView: TextView, selected: Boolean) {
            textView.isSelected = selected
            textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }

        /** When view gets the focus, it hands it on to its child targetId. */
        @JvmStatic
        fun setFocusTarget(view: View, targetId: Int) {
            view.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.findViewById<View>(targetId)?.requestFocus()
                }
            }
        }
    }
}
