/*
 * Unit test checking that a score batch reports NaN when empty, replaces a repeated student's
 * score rather than adding it, and holds nothing after a flush.
 */
package scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AddScoresBeanTest {
    @Test
    public void repeatedNameReplacesScoreAndFlushEmptiesBatch() {
        AddScoresBean batch = new AddScoresBean();
        assertTrue(Double.isNaN(batch.getAverageScore()));
        batch.addScore("A", 80);
        batch.addScore("B", 90);
        batch.addScore("A", 70);
        assertEquals(2, batch.getCount());
        // A's 80 is replaced by 70, so the average is (70+90)/2 = 80.
        assertEquals(80.0, batch.getAverageScore(), 0.0);
        batch.flushBatch();
        assertEquals(0, batch.getCount());
    }
}
