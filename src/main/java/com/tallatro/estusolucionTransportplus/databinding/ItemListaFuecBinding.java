/*
 * Wraps one inflated item_lista_fuec layout and keeps direct references to its two text labels.
 * Both inflate overloads end in bind, which resolves each label by id in a fixed order. The
 * private constructor is called only after both are found, so neither field is null on an
 * instance.
 */
package com.tallatro.estusolucionTransportplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatro.estusolucionTransportplus.R;

public final class ItemListaFuecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblFuec;

  @NonNull
  public final TextView lblNumeroHijo;

  private ItemListaFuecBinding(@NonNull LinearLayout rootView, @NonNull TextView lblFuec,
      @NonNull TextView lblNumeroHijo) {
    this.rootView = rootView;
    this.lblFuec = lblFuec;
    this.lblNumeroHijo = lblNumeroHijo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaFuecBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaFuecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root rather than the parent, while a non-null parent
    // still supplies layout params. The later addView means a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_lista_fuec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaFuecBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // lblFuec is checked before lblNumeroHijo, so if both are missing the exception names only
    // lblFuec.
    missingId: {
      id = R.id.lblFuec;
      TextView lblFuec = ViewBindings.findChildViewById(rootView, id);
      if (lblFuec == null) {
        break missingId;
      }

      id = R.id.lblNumeroHijo;
      TextView lblNumeroHijo = ViewBindings.findChildViewById(rootView, id);
      if (lblNumeroHijo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemListaFuecBinding((LinearLayout) rootView, lblFuec, lblNumeroHijo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
