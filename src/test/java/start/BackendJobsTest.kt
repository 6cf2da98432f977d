package start

import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.BackendStub

/** Job tests against the backend stand-in ([AppDriver.startBackend]), which each such test class starts once and stops after its tests. */
abstract class BackendJobsTest {
    companion object {
        lateinit var backend: BackendStub

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }
}
