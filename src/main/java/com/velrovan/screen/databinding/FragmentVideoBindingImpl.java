/*
 * Binding with no variables that finds the RecyclerView by id, tags the root, and runs an empty
 * executeBindings, so each rebind it requests applies nothing.
 */
package com.velrovan.screen.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velrovan.screen.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {
    public FragmentVideoBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.videoRCV));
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
        // No variable id is recognised, so every call returns false and the value is ignored.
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
