/*
 * Remote contract for a per-client score batch tied to a test name.
 */
package scores;

import javax.ejb.Remote;

@Remote
public interface AddScores {
    void addScore(String name, int score);
    int getCount();
    double getAverageScore();
    void setTestName(String name);
    String getTestName();
    void flushBatch();
}
