// Stand-in for a GMS measurement repository (play-services-measurement internals; not served).
package repository;

public class TaskRepository {
}
