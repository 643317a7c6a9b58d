package com.h.calvator.lite;

import android.app.Activity;
import android.content.Context;

import com.calvator.DefaultListViewContextMenu;
import com.h.calvator.util.impl.RowTypeBookmarkHandler;
import com.h.calvator.util.impl.RowTypeFolderHandler;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The main list's row context menu: the bookmark menu for type "b", the folder menu for "f".
 */
final class CalvaTorListViewContextMenu extends DefaultListViewContextMenu {

  private final Collection handlers = Arrays.asList(new RowTypeFolderHandler(),
      new RowTypeBookmarkHandler());

  private final Map menus = new HashMap();

  CalvaTorListViewContextMenu(final Activity activity, final Context context, final Class clazz) {
    super(activity, context, clazz);
    menus.put("b", R.menu.bookmark_context);
    menus.put(RowTypeFolderHandler.folderType, R.menu.folder_context);
  }

  @Override
  protected Collection getHandlers() {
    return handlers;
  }

  @Override
  protected Map getHandlerArgs() {
    return menus;
  }
}
