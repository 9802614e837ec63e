/*
 * Wraps one inflated item_lista_filtro layout and keeps a direct reference to its one filter
 * label. Both inflate overloads hand the root to bind, which finds the label by id. A binding is
 * created only if that lookup succeeds, so lblFiltroLista is never null on an instance.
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

public final class ItemListaFiltroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblFiltroLista;

  private ItemListaFiltroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblFiltroLista) {
    this.rootView = rootView;
    this.lblFiltroLista = lblFiltroLista;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListaFiltroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListaFiltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the item root itself, and a non-null parent still supplies
    // layout params. Attachment is manual, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_lista_filtro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListaFiltroBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With only one lookup, every failure names lblFiltroLista.
    missingId: {
      id = R.id.lblFiltroLista;
      TextView lblFiltroLista = ViewBindings.findChildViewById(rootView, id);
      if (lblFiltroLista == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemListaFiltroBinding((LinearLayout) rootView, lblFiltroLista);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
