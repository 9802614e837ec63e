/*
 * Wraps a layout whose root is itself a Toolbar holding a title TextView. Because the root is the
 * toolbar, a screen that includes this layout passes the include's view straight to bind, as
 * ActivityListaPreguntasPesvBinding does.
 */
package com.tallatro.estusolucionTransportplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatro.estusolucionTransportplus.R;

/**
 * Holds the Toolbar root of toolbar_principal and its lblTextoToolbar title.
 */
public final class ToolbarPrincipalBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView lblTextoToolbar;

  private ToolbarPrincipalBinding(@NonNull Toolbar rootView, @NonNull TextView lblTextoToolbar) {
    this.rootView = rootView;
    this.lblTextoToolbar = lblTextoToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; bind receives the Toolbar root either way.
    View root = inflater.inflate(R.layout.toolbar_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPrincipalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.lblTextoToolbar;
      // Searched below the root; the Toolbar itself is never matched.
      TextView lblTextoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lblTextoToolbar == null) {
        break missingId;
      }

      // A root that is not a Toolbar makes this cast throw ClassCastException.
      return new ToolbarPrincipalBinding((Toolbar) rootView, lblTextoToolbar);
    }
    // Only lblTextoToolbar can be reported, as
    // com.tallatro.estusolucionTransportplus:id/lblTextoToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
