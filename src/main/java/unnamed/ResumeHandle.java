package unnamed;

/** The continuation a CoroutineStep resumes (library internal). */
public interface ResumeHandle {
}
