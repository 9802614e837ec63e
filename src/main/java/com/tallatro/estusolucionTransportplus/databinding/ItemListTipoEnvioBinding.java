/*
 * Wraps one inflated item_list_tipo_envio layout and keeps direct references to its circular image
 * and its text label, so callers need no repeated lookups. Both inflate overloads end in bind,
 * which finds each required child by id. The private constructor is reached only from bind, after
 * every lookup has succeeded, so every public field is non-null once an instance exists.
 */
package com.tallatro.estusolucionTransportplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallatro.estusolucionTransportplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemListTipoEnvioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView cicleImageDep;

  @NonNull
  public final TextView lblTipoEnvio;

  private ItemListTipoEnvioBinding(@NonNull CardView rootView,
      @NonNull CircleImageView cicleImageDep, @NonNull TextView lblTipoEnvio) {
    this.rootView = rootView;
    this.cicleImageDep = cicleImageDep;
    this.lblTipoEnvio = lblTipoEnvio;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTipoEnvioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTipoEnvioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false still lets a non-null parent supply layout params, and makes
    // inflate return the item root rather than the parent, which is the view bind needs. Attaching
    // is then done by hand, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_list_tipo_envio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTipoEnvioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cicleImageDep;
      CircleImageView cicleImageDep = ViewBindings.findChildViewById(rootView, id);
      if (cicleImageDep == null) {
        break missingId;
      }

      id = R.id.lblTipoEnvio;
      TextView lblTipoEnvio = ViewBindings.findChildViewById(rootView, id);
      if (lblTipoEnvio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemListTipoEnvioBinding((CardView) rootView, cicleImageDep, lblTipoEnvio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
