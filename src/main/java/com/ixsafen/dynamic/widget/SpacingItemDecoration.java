/*
 * Adds spacing around the items of a grid or staggered-grid RecyclerView, with its settings held
 * in a Builder and read through the Builder's static getters. getItemOffsets skips headers and
 * excluded view types and turns the layout position into a grid index. It then splits the spacing
 * between columns so that every item keeps the same width, and adds top and bottom gaps row by
 * row. Finally, adjustEdgeSpacing widens the outer columns.
 */
package com.ixsafen.dynamic.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is the builder itself, not a copy, so fields changed on it after build take effect the
     * next time offsets are computed.
     */
    public Builder config;

    public SpacingItemDecoration(Builder config) {
        this.config = config;
    }

    public static class Builder {
        public int spacing;
        public int startSpacing;
        public int endSpacing;
        /**
         * Empty by default; isExcludedViewType also treats null as no exclusions.
         */
        public int[] excludedViewTypes = new int[0];
        public int headerViewType = -1;
        public boolean hasHeader = false;
        public boolean includeTopEdge = false;
        public boolean includeBottomEdge = false;

        public static int getSpacing(Builder builder) {
            return builder.spacing;
        }

        public static int getHeaderViewType(Builder builder) {
            return builder.headerViewType;
        }

        public static boolean hasHeader(Builder builder) {
            return builder.hasHeader;
        }

        public static int[] getExcludedViewTypes(Builder builder) {
            return builder.excludedViewTypes;
        }

        public static int getStartSpacing(Builder builder) {
            return builder.startSpacing;
        }

        public static int getEndSpacing(Builder builder) {
            return builder.endSpacing;
        }

        public static boolean includesTopEdge(Builder builder) {
            return builder.includeTopEdge;
        }

        public static boolean includesBottomEdge(Builder builder) {
            return builder.includeBottomEdge;
        }

        public Builder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }
        public SpacingItemDecoration build() {
            return new SpacingItemDecoration(this);
        }
    }
    /**
     * Returns the span count of a grid or staggered-grid manager, and -1 for any other layout
     * manager.
     */
    public final int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public final boolean isExcludedViewType(int currentViewType) {
        if(Builder.getExcludedViewTypes(config)==null) return false;
      for (int excludedViewType : Builder.getExcludedViewTypes(config)) {
        if (excludedViewType == currentViewType) {
          return true;
        }
      }
      return false;
    }
    /**
     * Decides from the grid index alone and assumes items fill rows in order. With 7 items and 3
     * spans the remainder is 1, so only index 6 is in the last row; with 6 items, indexes 3 to 5
     * are.
     */
    public final boolean isLastRow(RecyclerView parent,int childPosition, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int remainder = childCount % spanCount;
            if (remainder == 0) {
                if (childPosition >= childCount - spanCount) {
                    return true;
                }
            } else {
                if (childPosition >= childCount - remainder) {
                    return true;
                }
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                int remainder = childCount % spanCount;
                if (remainder == 0) {
                    if (childPosition >= childCount - spanCount) {
                        return true;
                    }
                } else {
                    if (childPosition >= childCount - remainder) {
                        return true;
                    }
                }
            } else {
                // In a horizontal staggered grid the spans stack vertically, so the item that
                // closes each group of spanCount counts as the bottom edge, e.g. indexes 2, 5 and
                // 8 with 3 spans.
                if ((childPosition + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Spreads startSpacing and endSpacing so the outer columns gain them while each item keeps the
     * same total width. With start and end both 12 over 3 spans, the offset is 8, and columns 0, 1
     * and 2 get left/right additions of 12/-4, 4/4 and -4/12.
     */
    public final void adjustEdgeSpacing(Rect outRect, int spanCount, int childPosition) {
        if(Builder.getEndSpacing(config)!=0 || Builder.getStartSpacing(config)!=0) {
            int offset=(Builder.getStartSpacing(config)+Builder.getEndSpacing(config))/spanCount;
            int left = childPosition % spanCount;
            outRect.left += Builder.getStartSpacing(config)-left*offset;
            outRect.right += ((left+1)*offset)-Builder.getStartSpacing(config);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so each early return below leaves the item with no
        // offsets.
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
        if(childViewHolder ==null) return;
        if(Builder.hasHeader(config) && childViewHolder.getItemViewType()==Builder.getHeaderViewType(config)){
          return;
        }
        if(isExcludedViewType(childViewHolder.getItemViewType())) return;

        int childPosition = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
        if(Builder.hasHeader(config)) {
            // Shifts past the header so that grid indexes start at 0 with the first real item.
            childPosition--;
        }
        // With a header, a non-header item at adapter position 0 maps to -1 here and gets no
        // offsets.
        if(childPosition<0) return;
        int spanCount = getSpanCount(parent);
        int topSpacing = 0;
        if (Builder.includesTopEdge(config)) {
            // Only the first row gets top spacing, and only when the top edge is included; lower
            // rows take their top gap from the bottom inset of the row above.
            if (childPosition < spanCount) {
                topSpacing = Builder.getSpacing(config);
            }
        }
        // The left inset is spacing*col/spanCount and the right inset is spacing minus
        // spacing*(col+1)/spanCount. Each item therefore loses the same width, and the insets of
        // neighbours add up to the full spacing: spacing 30 over 3 spans gives 0/20, 10/10 and
        // 20/0.
        int left = childPosition % spanCount;
        int right = Builder.getSpacing(config)*(left+1)/spanCount;
        int bottomSpacing=0;

        int childCount = parent.getAdapter().getItemCount();
        // childCount leaves out the header, so it matches the shifted positions.
        if (Builder.hasHeader(config)) {
            childCount--;
        }
        if (isLastRow(parent,childPosition, spanCount, childCount)) {
          if (Builder.includesBottomEdge(config)) {
            bottomSpacing = Builder.getSpacing(config);
          }
        } else {
          // Checks the rest of this row and the first item of the next row. If any of them has an
          // excluded view type, this item is treated like a last row and gets only the bottom-edge
          // spacing.
          for (int i = 1; i <= spanCount - left; i++) {
            // Turns the grid index back into an adapter position, because the adapter's view types
            // count the header.
            int next = Builder.hasHeader(config) ? childPosition + 1 : childPosition;
            next += i;
            if (next >= parent.getAdapter().getItemCount()) {
              break;
            }
            int nextItemViewType = parent.getAdapter().getItemViewType(next);
            if (isExcludedViewType(nextItemViewType)) {
              bottomSpacing = Builder.includesBottomEdge(config) ? Builder.getSpacing(config) : bottomSpacing;
              outRect.set(Builder.getSpacing(config)*left/spanCount, topSpacing, Builder.getSpacing(config)-right, bottomSpacing);
              adjustEdgeSpacing(outRect, spanCount, childPosition);
              return;
            }
          }
          // An ordinary inner row gets the full spacing below it as its gap to the next row.
          bottomSpacing = Builder.getSpacing(config);
        }
        outRect.set(Builder.getSpacing(config)*left/spanCount, topSpacing, Builder.getSpacing(config)-right, bottomSpacing);
        adjustEdgeSpacing(outRect, spanCount, childPosition);
    }

}
