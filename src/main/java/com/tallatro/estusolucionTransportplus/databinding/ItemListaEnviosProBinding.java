/*
 * Wraps one inflated item_lista_envios_pro layout and keeps direct references to its circular
 * image and its product label. Every inflate path passes the root to bind, which looks up both
 * children by id. bind constructs the binding only when both are present, so every public field is
 * non-null on an instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListaEnviosProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cicleImageDep;

  @NonNull
  public final TextView lblEnvioProd;

  private ItemListaEnviosProBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cicleImageDep, @NonNull TextView lblEnvioProd) {
    this.rootView = rootView;
    this.cicleImageDep = cicleImageDep;
    this.lblEnvioProd = lblEnvioProd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaEnviosProBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaEnviosProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root rather than the parent, while a non-null parent
    // still supplies layout params. Attachment is done by hand afterwards, so a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_lista_envios_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaEnviosProBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The image is checked before the label, so when both are missing only cicleImageDep is
    // reported.
    missingId: {
      id = R.id.cicleImageDep;
      CircleImageView cicleImageDep = ViewBindings.findChildViewById(rootView, id);
      if (cicleImageDep == null) {
        break missingId;
      }

      id = R.id.lblEnvioProd;
      TextView lblEnvioProd = ViewBindings.findChildViewById(rootView, id);
      if (lblEnvioProd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemListaEnviosProBinding((LinearLayout) rootView, cicleImageDep, lblEnvioProd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
