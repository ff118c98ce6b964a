/*
 * Butter Knife binding for the installation fragment. The constructor looks up the required views
 * in the source view, writes the ESN EditText into the fragment and routes two clickable views to
 * the fragment's onClick through debouncing listeners. unbind undoes all of this, and it works
 * only once per instance. The two clickable views are kept in fields only so that unbind can
 * detach their listeners.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

/**
 * Binds InstallationFragment's ESN field; the scan and query icons call onClick(View).
 */
public class InstallationFragment_ViewBinding implements Unbinder {
  private InstallationFragment target;

  private View viewIvFmHomeScan;

  private View viewIvFmInstallationEsnBtn;

  public InstallationFragment_ViewBinding(final InstallationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted description goes into the message.
    target.mEsnEt = Utils.findRequiredViewAsType(source, R.id.etFmInstallationEsn, "field 'mEsnEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivFmHomeScan, "method 'onClick'");
    viewIvFmHomeScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFmInstallationEsnBtn, "method 'onClick'");
    viewIvFmInstallationEsnBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InstallationFragment target = this.target;
    // A second unbind stops here instead of dereferencing views that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEsnEt = null;

    // Detaching the listener matters because each anonymous listener captured the fragment, and
    // would otherwise keep it reachable from the view.
    viewIvFmHomeScan.setOnClickListener(null);
    viewIvFmHomeScan = null;
    viewIvFmInstallationEsnBtn.setOnClickListener(null);
    viewIvFmInstallationEsnBtn = null;
  }
}
