/*
 * Builds Compose loading skeletons from a few drawing helpers. Every composable here except
 * ShimmerRow calls shimmerBrush once, then lays out Columns, Rows or LazyColumns with fixed dp
 * padding and spacing. It passes that brush to shimmerBox, shimmerLine, shimmerDot and ShimmerRow.
 * ShimmerRow is the shared row shape reused by the list skeleton, compact list, feed, detail and
 * overview placeholders. Sizes are hard-coded, except where parameters set item counts or Int
 * dimensions that are converted to dp here.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/**
 * Shimmer skeleton placeholders. Each one shares a single brush from [shimmerBrush].
 */

// ─── Cards ──────────────────────────────────────────────────────────────────

/**
 * Shimmer card placeholder, shown as a lazy list of [lines] boxes of [width] x [height].
 */
@Composable
fun ShimmerCard(
    modifier: Modifier = Modifier,
    width: Int = 140,
    height: Int = 150,
    lines: Int = 3,
) {
    val brush = shimmerBrush()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // One box is emitted per index, so lines is an item count rather than text lines. With
        // lines = 0 the list is empty and only the content padding remains.
        items(lines) {
            // The Int parameters become dp only at this point, so the default 140 x 150 yields
            // 140.dp by 150.dp boxes.
            shimmerBox(brush, width = width.dp, height = height.dp)
        }
    }
}

// ─── Bar chart ───────────────────────────────────────────────────────────────

@Composable
fun ShimmerBarChart(
    modifier: Modifier = Modifier,
) {
    val brush = shimmerBrush()
    // These values are passed as widthFraction, so they set how far each bar reaches across the
    // row. The bar's thickness comes from its index instead.
    val barHeights = listOf(0.42f, 0.62f, 0.34f, 0.55f, 0.48f)
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Tracing the indices: bar 0 is 0.42 wide, placed at the end and 38dp thick. Bar 1 is 0.62
        // at the start and 52dp. Bar 2 is 0.34 at the end and 52dp. Bar 3 is 0.55 at the start and
        // 38dp. Bar 4 is 0.48 at the end and 52dp.
        barHeights.forEachIndexed { i, heightFraction ->
            // even bars lean to the end, odd ones to the start
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (i % 2 == 0) Arrangement.End else Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                shimmerLine(
                    brush,
                    height = if (i % 3 == 0) 38.dp else 52.dp,
                    widthFraction = heightFraction,
                    cornerRadius = 16.dp,
                )
            }
        }
    }
}

// ─── List placeholders ───────────────────────────────────────────────────────

/**
 * A skeleton that mimics a header, a row of avatars, a row of tiles and a column of items.
 * @param modifier Applied to the Column wrapper.
 */
@Composable
fun ShimmerListSkeleton(
    modifier: Modifier = Modifier,
) {
    val brush = shimmerBrush()
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // This is the header block, and it sits above the avatar strip.
        shimmerBox(brush, width = 150.dp, height = 20.dp)
        // SpaceBetween spreads the four avatar columns across the full width, leaving equal gaps
        // between them instead of a fixed spacing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            repeat(4) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Passing null for the modifier leaves the dot's size to the 48.dp argument
                    // alone.
                    shimmerDot(brush, null, 48.dp)  // avatar
                    Spacer(Modifier.height(6.dp))
                    // The fixed 44dp width from the modifier keeps each caption under its avatar
                    // narrower than the dot.
                    shimmerLine(brush, Modifier.width(44.dp), height = 9.dp, widthFraction = 1f)
                }
            }
        }
        // Because the column uses spacedBy(14.dp), this spacer adds to that gap rather than
        // replacing it. The section title ends up 14 + 2 + 14 = 30dp below the avatars, against
        // 14dp elsewhere.
        Spacer(Modifier.height(2.dp))
        shimmerLine(brush, height = 15.dp, widthFraction = 0.34f)
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each of the three columns gets weight(1f), so they split the row width evenly after
            // the two 10dp gaps. Each holds a 92dp box.
            repeat(3) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    shimmerBox(brush, width = 92.dp, height = 16.dp)
                }
            }
        }
        Spacer(Modifier.height(2.dp))
        shimmerLine(brush, height = 15.dp, widthFraction = 0.42f)
        // The three trailing rows reuse the brush created above, so they draw with the same brush
        // as the header and tiles.
        repeat(3) { ShimmerRow(brush) }
    }
}

/**
 * A skeleton form: a title, [fieldCount] label + field pairs and a button.
 */
@Composable
fun ShimmerForm(
    modifier: Modifier = Modifier,
    fieldCount: Int = 3,
) {
    val brush = shimmerBrush()
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        shimmerBox(brush, width = 128.dp, height = 20.dp)
        // A fieldCount of 0 leaves only the title, the spacer and the button.
        repeat(fieldCount) {
            Column(
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // This short line stands in for the field label. The tall 52dp line below it
                // stands in for the input.
                shimmerLine(brush, height = 11.dp, widthFraction = 0.3f)
                shimmerLine(brush, height = 52.dp, widthFraction = 1f, cornerRadius = 14.dp)
            }
        }
        // As in the list skeleton, this spacer stacks with the 14dp spacing, giving a 30dp gap
        // before the button.
        Spacer(Modifier.height(2.dp))
        shimmerLine(brush, height = 50.dp, widthFraction = 1f, cornerRadius = 14.dp)
    }
}

/** A lazy list of [count] skeleton rows. */
@Composable
fun ShimmerCompactList(
    modifier: Modifier = Modifier,
    count: Int = 6,
) {
    val brush = shimmerBrush()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The count parameter sets how many rows appear. Each row takes the single brush created
        // for this list.
        items(count) { ShimmerRow(brush) }
    }
}

/**
 * Shows one ShimmerRow inside a padded lazy list.
 */
@Composable
fun ShimmerFeed(
    modifier: Modifier = Modifier,
) {
    val brush = shimmerBrush()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item { ShimmerRow(brush) }
    }
}

/**
 * Like ShimmerFeed, this shows one ShimmerRow in a list with the same padding and spacing.
 */
@Composable
fun ShimmerDetail(
    modifier: Modifier = Modifier,
) {
    val brush = shimmerBrush()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item { ShimmerRow(brush) }
    }
}

// ─── Atomic building blocks ──────────────────────────────────────────────────

/** One list row: avatar dot, a text stack and a trailing stack aligned to the end. */
@Composable
fun ShimmerRow(brush: Brush) {
    // Callers must pass a brush here, because ShimmerRow does not create one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // avatar dot
        shimmerDot(brush, null, 38.dp)
        // Fixed 12dp spacers on both sides of the text stack keep it clear of the avatar and of
        // the trailing column.
        Spacer(Modifier.width(12.dp))
        // text stack
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both widthFraction values measure against the weighted column width. The second line
            // is shorter, at 0.34 against 0.55.
            shimmerLine(brush, height = 12.dp, widthFraction = 0.55f)
            Spacer(Modifier.height(6.dp))
            shimmerLine(brush, height = 9.dp, widthFraction = 0.34f)
        }
        Spacer(Modifier.width(12.dp))
        // This column has no weight, so it takes only its content width. The weighted text stack
        // fills the rest, which pushes this column to the row's end.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            // The 62dp and 38dp modifiers fix the widths of the trailing lines, and Alignment.End
            // lines up their right edges.
            shimmerLine(brush, Modifier.width(62.dp), height = 12.dp, widthFraction = 1f)
            Spacer(Modifier.height(6.dp))
            shimmerLine(brush, Modifier.width(38.dp), height = 8.dp, widthFraction = 1f)
        }
    }
}

/** A lazy list of [count] full-width boxes, each [itemHeight] tall. */
@Composable
fun ShimmerTileList(
    modifier: Modifier = Modifier,
    count: Int = 5,
    itemHeight: Int = 96,
) {
    val brush = shimmerBrush()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(count) {
            // itemHeight is converted to dp here, so the default 96 gives 96.dp tiles.
            // widthFraction 1f spans the padded width.
            shimmerLine(brush, height = itemHeight.dp, widthFraction = 1f)
        }
    }
}

/**
 * Shows one ShimmerRow, with the same layout as ShimmerFeed and ShimmerDetail.
 */
@Composable
fun ShimmerOverview(
    modifier: Modifier = Modifier,
) {
    val brush = shimmerBrush()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item { ShimmerRow(brush) }
    }
}
