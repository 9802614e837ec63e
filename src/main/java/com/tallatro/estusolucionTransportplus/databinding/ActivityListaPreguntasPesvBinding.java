/*
 * Wraps a screen layout whose LinearLayout root holds a FrameLayout for fragments and an included
 * toolbar. bind looks up the container, then the include's root, and builds a
 * ToolbarPrincipalBinding from that root. The toolbar's own views are therefore resolved by its
 * binding rather than here.
 */
package com.tallatro.estusolucionTransportplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatro.estusolucionTransportplus.R;

/**
 * Binds activity_lista_preguntas_pesv: the included toolbar (as its own binding) and the fragment
 * container. The root must be a LinearLayout.
 */
public final class ActivityListaPreguntasPesvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarPrincipalBinding toolbar;

  private ActivityListaPreguntasPesvBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ToolbarPrincipalBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaPreguntasPesvBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root keeps no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaPreguntasPesvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked, which needs a non-null parent; bind always
    // receives the layout's root.
    View root = inflater.inflate(R.layout.activity_lista_preguntas_pesv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaPreguntasPesvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The include's id names the included layout's root.
      id = R.id.toolbar;
      // Typed as View here; the Toolbar cast happens in ToolbarPrincipalBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // May throw from the nested bind, naming lblTextoToolbar when the toolbar lacks it, or
      // ClassCastException when the include root is not a Toolbar.
      ToolbarPrincipalBinding binding_toolbar = ToolbarPrincipalBinding.bind(toolbar);

      // Needs a LinearLayout root, or the cast throws.
      return new ActivityListaPreguntasPesvBinding((LinearLayout) rootView, fragmentContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
