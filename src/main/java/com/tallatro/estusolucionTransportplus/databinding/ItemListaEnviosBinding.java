/*
 * Wraps one inflated item_lista_envios layout and keeps a direct reference to its one text label.
 * Both inflate overloads end in bind, which finds the label by id. A binding exists only when the
 * label was found, so lblListaEnvios is never null on an instance.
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

public final class ItemListaEnviosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblListaEnvios;

  private ItemListaEnviosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblListaEnvios) {
    this.rootView = rootView;
    this.lblListaEnvios = lblListaEnvios;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaEnviosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaEnviosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root rather than the parent, while a non-null parent
    // still sets layout params. The manual addView means a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_lista_envios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaEnviosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // This is the only lookup, so any failure names lblListaEnvios.
    missingId: {
      id = R.id.lblListaEnvios;
      TextView lblListaEnvios = ViewBindings.findChildViewById(rootView, id);
      if (lblListaEnvios == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemListaEnviosBinding((LinearLayout) rootView, lblListaEnvios);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
