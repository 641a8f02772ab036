package com.valsafen.android.internal.views;

import android.view.View;
import android.view.ViewGroup;

import com.valsafen.android.internal.n.d0;
import com.valsafen.android.internal.n.q0;

/**
 * Класс помощник для поиска {@link View} в иерархии представлений
 */
public class ViewFinder {

    private ViewFinder() {
    }

    /**
     * Найти view определенного типа по id среди дочерних view переданного view
     *
     * @param view view, в дочерних элементах которого выполняется поиск
     * @param id   идентификатор ресурса искомого view
     * @param <T>  тип искомого view
     * @return {@link View} с переданным id либо <code>null</code>, если view не {@link ViewGroup} или вхождений нет
     */
    @q0
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByType(View view, @d0 int id) {

        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) view;
        // Поиск идет только в дочерних view, сам parent не проверяется
        for (int i = 0, size = parent.getChildCount(); i < size; i++) {
            View child = parent.getChildAt(i);
            View target = child.findViewById(id);
            if (target != null) {
                // The cast is unchecked; a view of another type with this id fails only where the
                // caller uses the result.
                return (T) target;
            }
        }
        return null;
    }
}
