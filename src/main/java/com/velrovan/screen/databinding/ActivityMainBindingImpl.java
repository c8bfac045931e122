/*
 * Binding with no variables: the constructor looks up the three text views by id, and the rebind
 * cycle has nothing to apply, so executeBindings is empty and no bindings are ever reported
 * pending.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velrovan.screen.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.follow), root.findViewById(R.id.video), root.findViewById(R.id.message));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
