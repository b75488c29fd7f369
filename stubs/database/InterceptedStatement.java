// Stand-in for Room's QueryInterceptorStatement (room-runtime internals under another name).
package database;

public class InterceptedStatement {
}
