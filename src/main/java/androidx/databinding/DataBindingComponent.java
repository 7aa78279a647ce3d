package androidx.databinding;

/**
 * The per-app interface that a data-binding build generates, with one getter per class of
 * instance binding adapters. This app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
