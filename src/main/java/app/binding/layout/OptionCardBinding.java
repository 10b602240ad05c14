package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalsalin.app.benaa.R;

public class OptionCardBinding extends OptionCardBaseBinding {
    /**
     * Slot 1 is optionCard and slot 2 is textView. Slot 0 is the root, so the array needs 3
     * entries.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final RelativeLayout rootLayout;
            /**
             * Written as -1 after the superclass constructor runs, then replaced by 1 in this
             * constructor. a() resets it to 0.
             */
            public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.optionCard, 1);
        viewIndexes.put(R.id.textView, 2);
    }

    public OptionCardBinding(h.l.c dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.f(dataBindingComponent, view, 3, viewIndexes));
    }

    private OptionCardBinding(h.l.c dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (CardView) objArr[1], (AppCompatTextView) objArr[2]);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
                   this.dirtyFlags = 1;
        }
        h();
    }

    @Override
    public void a() {
        synchronized (this) {
                       this.dirtyFlags = 0;
        }
    }

    /**
     * True until a() runs, since construction leaves the flag at 1.
     */
    @Override
    public boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    
}
