/*
 * Binds one Category to a list row: title text, image via BindingAdapters.loadCategoryImage, a
 * has-children state on the root layout, and expand-button visibility computed from id and
 * hasChildren. The Category is itself observed through slot 0, so its property changes set dirty
 * bits. setCategory, invalidateAll and those change events feed a mask that executeBindings
 * snapshots, clears and uses to refresh only the affected views.
 */
package top.fenvolin.quiz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CategoryItemBindingImpl extends CategoryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed: all four views carry binding tags, so mapBindings places them at
        // indexes 0 to 3.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, holding the Category.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            );
        this.expandButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in every mask in executeBindings, so it alone forces a full
                // refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setCategory((top.fenvolin.quiz.data.models.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(top.fenvolin.quiz.data.models.Category Category) {
        // Registering before assigning moves the property listener from the previous Category to
        // this one; a null category only drops the listener.
        updateRegistration(0, Category);
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x1 lies in all three read masks, so a new Category rereads title, image, id and
            // hasChildren.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCategoryChanged((top.fenvolin.quiz.data.models.Category) object, fieldId);
        }
        return false;
    }
    private boolean onCategoryChanged(top.fenvolin.quiz.data.models.Category Category, int fieldId) {
        // fieldId 0 sets 0x1 like a new Category and rereads everything. fieldId 17 sets 0x2,
        // which only the image mask 0xb holds, and fieldId 32 sets 0x4, which only the title mask
        // 0xd holds. Any other id returns false, so id and hasChildren are reread only after
        // fieldId 0, setCategory or invalidateAll.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean categoryIdLongZeroBooleanFalseCategoryHasChildrenInverse = false;
        top.fenvolin.quiz.data.models.Category category = mCategory;
        java.lang.String categoryImage = null;
        boolean categoryHasChildren = false;
        java.lang.String categoryTitle = null;
        long categoryId = 0;
        boolean categoryIdLongZero = false;
        boolean categoryHasChildrenInverse = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (category != null) {
                        // read category.title
                        categoryTitle = category.getTitle();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (category != null) {
                        // read category.image
                        categoryImage = category.getImage();
                    }
            }
            // 0x9 is invalidate-all plus category, and the id and hasChildren pair is read only
            // then. A null category leaves id 0 and hasChildren false.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (category != null) {
                        // read category.id
                        categoryId = category.getId();
                        // read category.hasChildren
                        categoryHasChildren = category.getHasChildren();
                    }


                    // read category.id == 0L
                    categoryIdLongZero = (categoryId) == (0L);
                // Bits 0x10 and 0x20 are set only in the local copy to record whether id is 0, so
                // the negation below is computed only when id is nonzero.
                if((dirtyFlags & 0x9L) != 0) {
                    if(categoryIdLongZero) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                // read !(category.hasChildren)
                categoryHasChildrenInverse = !(categoryHasChildren);
        }

        // Worked cases: id 0 passes false to setVisible whatever hasChildren is; id 7 with
        // hasChildren false passes true; id 7 with hasChildren true passes false.
        if ((dirtyFlags & 0x9L) != 0) {

                // read (category.id == 0L) ? false : !(category.hasChildren)
                categoryIdLongZeroBooleanFalseCategoryHasChildrenInverse = (categoryIdLongZero) ? (false) : categoryHasChildrenInverse;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            top.fenvolin.quiz.binding.BindingAdapters.setVisible(this.expandButton, categoryIdLongZeroBooleanFalseCategoryHasChildrenInverse);
            // The root layout gets the raw hasChildren value under the same mask as the expand
            // button.
            top.fenvolin.quiz.binding.BindingAdapters.setHasChildren(this.mboundView0, categoryHasChildren);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null category passes a null image string to loadCategoryImage.
            top.fenvolin.quiz.binding.BindingAdapters.loadCategoryImage(this.mboundView1, categoryImage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): category.image
        flag 2 (0x4L): category.title
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): category.id == 0L
        flag 5 (0x20L): category.id != 0L
    flag mapping end*/
}
