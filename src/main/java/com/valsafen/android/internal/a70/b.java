package com.valsafen.android.internal.a70;

import com.dravono.apps.core.ui.permissionrequest.PermissionInfoDialogFragment;

// Entry point that injects the dialog that explains a permission before asking for it.
@com.valsafen.android.internal.ml0.a(topLevelClass = PermissionInfoDialogFragment.class)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface b {
    void l(PermissionInfoDialogFragment permissionInfoDialogFragment);
}
