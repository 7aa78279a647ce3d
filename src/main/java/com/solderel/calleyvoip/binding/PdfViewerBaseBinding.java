/*
 * Declares the views and state a PDF viewer binding exposes: the page pager and top bar container,
 * fixed at construction, and a view model that subclasses supply through setViewModel.
 */
package com.solderel.calleyvoip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solderel.calleyvoip.activities.main.files.pdf.PdfViewerViewModel;

/**
 * Base of the PDF viewer's binding: the pages' pager, the top bar fragment and the view model.
 */
public abstract class PdfViewerBaseBinding extends ViewDataBinding {

    public final ViewPager2 pdfViewPager;
    public final FragmentContainerView topBarFragment;
    /**
     * Protected and never assigned by this class; only the abstract setViewModel concerns it.
     */
    protected PdfViewerViewModel mViewModel;

    protected PdfViewerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 pdfViewPager, FragmentContainerView topBarFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfViewPager = pdfViewPager;
        this.topBarFragment = topBarFragment;
    }

    public abstract void setViewModel(PdfViewerViewModel viewModel);
}
