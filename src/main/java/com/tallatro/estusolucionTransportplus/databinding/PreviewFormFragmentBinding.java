/*
 * Wraps the preview layout: a LinearLayout root with a button and a ListView, found once by id.
 * inflate builds the tree and calls bind, which checks the button before the list and throws with
 * the first missing id's resource name.
 */
package com.tallatro.estusolucionTransportplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatro.estusolucionTransportplus.R;

/**
 * Binds preview_form_fragment: the answers list and the share button.
 */
public final class PreviewFormFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button botonCompartir;

  @NonNull
  public final ListView respuestasPreview;

  private PreviewFormFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button botonCompartir, @NonNull ListView respuestasPreview) {
    this.rootView = rootView;
    this.botonCompartir = botonCompartir;
    this.respuestasPreview = respuestasPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; root layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; bind always sees the layout root itself.
    View root = inflater.inflate(R.layout.preview_form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewFormFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.botonCompartir;
      // Searched among the root's descendants, not the root itself.
      Button botonCompartir = ViewBindings.findChildViewById(rootView, id);
      if (botonCompartir == null) {
        break missingId;
      }

      id = R.id.respuestasPreview;
      // Skipped when the button is absent, so only one missing id is ever reported.
      ListView respuestasPreview = ViewBindings.findChildViewById(rootView, id);
      if (respuestasPreview == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new PreviewFormFragmentBinding((LinearLayout) rootView, botonCompartir, respuestasPreview);
    }
    // E.g. a layout lacking respuestasPreview yields a message ending in :id/respuestasPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
