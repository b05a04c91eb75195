/*
 * Binds the issue list screen: the view model supplies a LiveData list of issues and a LiveData
 * deleting flag, and an adapter feeds the RecyclerView. Setters and observer callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-registers both LiveData observers and writes only the views whose bits are set. The bits are
 * 1 issues, 2 delete status, 4 adapter, 8 view model and 16 full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.issue_vehicle.IssueListViewModel;

import ixdabex.adapters.IssueListAdapter;

import java.util.List;

public class IssueListBinding extends IssueListBindingBase {

    /**
     * The constructor's call to invalidateAll replaces this with bit 16, and later updates go
     * through synchronized (this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final Button button;
    public final RecyclerView recyclerView;
    public final TextView txtNoContent;

    public IssueListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's four views into the array the private constructor
        // reads: 0 refresh layout, 1 button, 2 list, 3 empty text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private IssueListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: slot 0 for the issues LiveData and slot 1 for the delete
        // status.
        super(bindingComponent, root, 2
            , (SwipeRefreshLayout) bindings[0]
            );
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.txtNoContent = (TextView) bindings[3];
        this.txtNoContent.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Tagging the root lets the binding be found from its view; invalidateAll then queues the
        // first full bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared under the lock, so a change that arrives mid-bind
        // sets a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IssueListAdapter adapter = this.adapter;
        IssueListViewModel viewModel = this.viewModel;
        int buttonColor = 0;
        int listVisibility;
        int emptyVisibility;
        // 0x1b is bits 1, 2, 8 and 16. An adapter-only change skips this block and leaves
        // placeholder zeros, which are never written because the masks that apply them exclude bit
        // 4.
        if ((0x1bL & dirtyFlags) != 0L) {
            long issuesFlags = dirtyFlags & 0x19L;
            if (issuesFlags != 0L) {
                LiveData issues;
                if (viewModel != null) {
                    issues = viewModel.getIssues();
                } else {
                    issues = null;
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when there is no
                // view model, so later list updates reach onFieldChange.
                updateLiveDataRegistration(0, issues);
                List list;
                if (issues != null) {
                    list = (List) issues.getValue();
                } else {
                    list = null;
                }
                int empty;
                // A null list counts as empty. For example, three issues give empty 0, so the list
                // is VISIBLE (0) and the text is GONE (8); zero issues swap the two.
                if ((list != null ? list.size() : 0) == 0) {
                    empty = 1;
                } else {
                    empty = 0;
                }
                if (issuesFlags != 0L) {
                    long updatedFlags;
                    long visibilityFlag;
                    if (empty != 0) {
                        updatedFlags = dirtyFlags | 0x40L;
                        visibilityFlag = 1024L;
                    } else {
                        updatedFlags = dirtyFlags | 0x20L;
                        visibilityFlag = 512L;
                    }
                    dirtyFlags = updatedFlags | visibilityFlag;
                }
                // The list and the empty-state text are shown alternately
                listVisibility = 8;
                emptyVisibility = empty != 0 ? 0 : 8;
                if (empty == 0) {
                    listVisibility = 0;
                }
            } else {
                listVisibility = 0;
                emptyVisibility = 0;
            }
            long deleteFlags = dirtyFlags & 0x1aL;
            if (deleteFlags != 0L) {
                LiveData deleteStatus;
                if (viewModel != null) {
                    deleteStatus = viewModel.deleteStatus;
                } else {
                    deleteStatus = null;
                }
                updateLiveDataRegistration(1, deleteStatus);
                // safeUnbox turns a missing value into false, so the button stays white until
                // deleting is true.
                boolean deleting = ViewDataBinding.safeUnbox(deleteStatus != null ? (Boolean) deleteStatus.getValue() : null);
                if (deleteFlags != 0L) {
                    dirtyFlags |= deleting ? 256L : 128L;
                }
                Button colorTarget;
                int colorRes;
                if (deleting) {
                    colorTarget = button;
                    colorRes = R.color.gray_400;
                } else {
                    colorTarget = button;
                    colorRes = R.color.white;
                }
                buttonColor = ViewDataBinding.getColorFromResource(colorTarget, colorRes);
            }
        } else {
            listVisibility = 0;
            emptyVisibility = 0;
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            this.button.setTextColor(buttonColor);
        }
        if ((0x14L & dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(adapter);
        }
        // This is the same mask as the issues block, so both visibilities are written together
        // from values computed in this pass.
        if ((dirtyFlags & 0x19L) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
            this.txtNoContent.setVisibility(emptyVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot ids match the registrations above: 0 is issues and 1 is delete status, and any
        // other slot is ignored. Only fieldId 0 marks a bit, and a true result lets the framework
        // schedule the rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData data = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData data = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setAdapter(IssueListAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // Property listeners are told, then requestRebind queues executeBindings, which sees bit 4
        // and sets the adapter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(IssueListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 16 alone matches every apply mask.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes variable ids 1 and 100 to the typed setters; any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((IssueListAdapter) variable);
        } else if (100 == variableId) {
            setViewModel((IssueListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
