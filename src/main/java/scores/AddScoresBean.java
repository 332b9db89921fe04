/*
 * Keeps one client's scores, keyed by student name, together with a test name. As a stateful bean,
 * each lookup gets its own batch, and flushBatch clears it and ends the bean.
 */
package scores;

import java.util.HashMap;
import java.util.Set;

import javax.ejb.LocalBean;
import javax.ejb.Remove;
import javax.ejb.Stateful;

/**
 * Session Bean implementation class AddScoresBean
 */
@Stateful
@LocalBean
public class AddScoresBean implements AddScores {
    private HashMap<String, Integer> scores;
    private String testName;

    public AddScoresBean() {
        scores = new HashMap<String, Integer>();
    }
    @Override
    public void addScore(String name, int score) {
        // A repeated name replaces the earlier score, so A=80, B=90 and then A=70 give a count of
        // 2 and an average of 80.
        scores.put(name, score);
    }

    @Override
    public int getCount() {
        return scores.size();
    }

    @Override
    public double getAverageScore() {
        double total = 0.0;
        Set<String> keys = scores.keySet();
        for (String key: keys) {
            int score = scores.get(key);
            total += score;
        }
        // With no scores this is 0.0/0, which yields NaN rather than throwing.
        return total/scores.size();
    }

    @Override
    public void setTestName(String name) {
        this.testName = name;
    }

    @Override
    public String getTestName() {
        return this.testName;
    }
    @Remove
    @Override
    public void flushBatch() {
        scores.clear();
    }
}
