/*
 * Wraps one inflated item_lista_documento layout and keeps a direct reference to its single
 * document label. Both inflate overloads feed bind, which finds that label by id. Construction
 * succeeds only if the label is present, so the field is never null on an existing instance.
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

public final class ItemListaDocumentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDocumento;

  private ItemListaDocumentoBinding(@NonNull LinearLayout rootView, @NonNull TextView lblDocumento) {
    this.rootView = rootView;
    this.lblDocumento = lblDocumento;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaDocumentoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaDocumentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root instead of the parent, while a non-null parent
    // still supplies layout params. Attaching happens afterwards, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_lista_documento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaDocumentoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With a single lookup, a failure always reports lblDocumento.
    missingId: {
      id = R.id.lblDocumento;
      TextView lblDocumento = ViewBindings.findChildViewById(rootView, id);
      if (lblDocumento == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemListaDocumentoBinding((LinearLayout) rootView, lblDocumento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
