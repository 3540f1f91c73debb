package com.ralneren.fmj.render;

import app.drawer.PairHolder;
import com.ralneren.fmj.core.Camera;
import com.ralneren.fmj.core.Controller;
import com.ralneren.fmj.core.Node;
import com.ralneren.fmj.pool.ObjectPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each tick fills one of two StateLists with a RenderState per geometry node of every visible
 * object. It hands that queue to the SceneRenderer and returns the other queue's states to the
 * pool.
 */
public class RenderQueue extends Controller {
    private static final boolean DEBUG = false;

    /**
     * The index math in tick and swapBuffers assumes exactly two buffers. The "other" buffer is 1
     * when bufferIndex is 0, and 0 when it is 1.
     */
    private static final int BUFFER_COUNT = 2;

    private static final int INITIAL_CAPACITY = 256;

    private static final int MAX_CAPACITY = 512;

    private static String tag;

    private SceneRenderer listener;

    private List buffers;

    private ObjectPool pool;

    private List objects;

    private int bufferIndex;

    public RenderQueue(SceneRenderer sceneRenderer) {
        listener = sceneRenderer;

        // Every state obtained in tick must come back through pool.release when its buffer is
        // recycled, or pooled states are never reused.
        pool = new ObjectPool(RenderState.class);

        buffers = new ArrayList(BUFFER_COUNT);

        for (int i = 0; i < BUFFER_COUNT; ++i) {
            StateList buffer = new StateList();
            buffers.add(buffer);
        }

        bufferIndex = 0;

        objects = new ArrayList();
    }

    /*Recycles the ring buffer*/
    private void recycleBuffer(StateList queue) {
        // Frees each state to the pool, then clears the list so the same instance is never freed
        // twice.
        int stateCnt = queue.stateCount();
        List list = queue.getStates();

        /*Return objects to pool*/
        for (int i = stateCnt - 1; i >= 0; --i) {
            RenderState state = (RenderState) list.get(i);
            pool.release(state);
        }

        list.clear();
    }

    /**
     * Matrices are copied, not referenced, so later camera or binding changes do not alter an
     * already queued state.
     */
    private void queueObject(GeometryNode node, Camera camera) {
        RenderState state = (RenderState) pool.acquire();
        state.target = node;
        System.arraycopy(camera.getMatrixArray(), 0, state.modelMatrix, 0, 16); /*Copies model matrix to state*/

        System.arraycopy(node.getNode().worldTransform.getGlArray(), 0, state.viewMatrix, 0, 16); /*Copies view matrix to state*/

        StateList sq = (StateList) buffers.get(bufferIndex); /*Queue/ring buffer*/
        sq.addState(state); /*Add/queue the render state for recycling*/
    }

    /**
     * Re-sorting after each insert keeps objects in ascending id order. Collections.sort is
     * stable, so duplicate ids keep insertion order.
     */
    private void addObject(int objectId) {
        RenderObject insertobj = new RenderObject(objectId);
        objects.add(insertobj);

        /*In order to ensure that entities are always sorted correctly*/
        Collections.sort(objects);
    }

    /**
     * An unknown id is ignored.
     */
    private void showObject(int objectId) {
        RenderObject obj = findObject(objectId);
        if (obj != null) {
            obj.visible = true;
        }
    }

    /**
     * This is the publish/recycle/advance sequence from tick without the filling step. It returns
     * the index that will be filled next.
     */
    private int swapBuffers() {
        int index = 0;

        if (bufferIndex == 0) {
            index = 1;
        } else {
            index = bufferIndex - 1;
        }

        StateList queue = (StateList) buffers.get(bufferIndex);
        listener.setScene(queue);

        StateList queue2 = (StateList) buffers.get(index);
        int stateCnt = queue2.stateCount();
        List list = queue2.getStates();


        /*Return objects to pool*/
        for (int i = stateCnt - 1; i >= 0; --i) {
            RenderState state = (RenderState) list.get(i);
            pool.release(state);
        }

        list.clear(); /*Empty the list*/

        // Worked example: (0 + 1) % 2 = 1 and (1 + 1) % 2 = 0, so the two buffers alternate.
        bufferIndex = (bufferIndex + 1) % BUFFER_COUNT;

        return bufferIndex;
    }

    /**
     * An unknown id is ignored.
     */
    private void hideObject(int objectId) {
        RenderObject obj = findObject(objectId);
        if (obj != null) {
            obj.visible = false;
        }
    }

    /**
     * Only forwards onPause to the listener.
     */
    private void pauseListener() {
        listener.onPause();
    }

    /**
     * The lifecycle hooks do nothing; frames are produced only by tick.
     */
    @Override
    public final void start() {

    }

    @Override
    public final void stop() {

    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {

    }

    /**
     * The listener keeps the queue published here until the next tick. That tick frees it to the
     * pool, so the listener must be done reading it by then.
     */
    @Override
    public final void tick(float timeDelta) {
		/*Entities and geometry nodes*/
        int objCnt = objects.size();
        for (int i = 0; i < objCnt; ++i) {
            RenderObject obj = (RenderObject) objects.get(i);
            // Hidden objects stay in the list but queue nothing.
            if (!obj.visible) {
                continue;
            }

            // A visible object with handles needs a mesh set. addObject never sets one, only
            // addObjectWithMatrix does.
            Camera camera = obj.getCamera();

            int handleCount = obj.handles.size();

            for (int j = 0; j < handleCount; ++j) {
                GeometryNode node = (GeometryNode) obj.handles.get(j);
                RenderState state = (RenderState) pool.acquire();
                state.target = node;
                System.arraycopy(camera.getMatrixArray(), 0, state.modelMatrix, 0, 16); /*Copies model matrix to state*/

                System.arraycopy(node.getNode().worldTransform.getGlArray(), 0, state.viewMatrix, 0, 16); /*Copies view matrix to state*/

                StateList sq = (StateList) buffers.get(bufferIndex); /*Queue/ring buffer*/
                sq.addState(state); /*Add/queue the render state for recycling*/
            }
        }

        // This is the other buffer, the one published on the previous tick.
        int index = 0;
        if (bufferIndex == 0) {
            index = 1;
        } else {
            index = bufferIndex - 1;
        }

        StateList queue = (StateList) buffers.get(bufferIndex);
        // Publish the filled buffer before recycling the other one.
        listener.setScene(queue);

        StateList queue2 = (StateList) buffers.get(index);
        int stateCnt = queue2.stateCount();
        List list = queue2.getStates();

        /*Return objects to pool*/
        for (int i = stateCnt - 1; i >= 0; --i) {
            RenderState state = (RenderState) list.get(i);
            pool.release(state);
        }

        list.clear();

        // Advance so the next tick fills the buffer just recycled.
        bufferIndex = (bufferIndex + 1) % BUFFER_COUNT;

    }

    /**
     * Creates at most one GeometryNode per entity. An existing binding for this controller is
     * returned unchanged; a new one is registered on the entity and in components.
     */
    @Override
    public final PairHolder createBinding(Node entity) {
        PairHolder binding = entity.getController(this);
        if (binding == null) {
            GeometryNode node = new GeometryNode(this, entity);
            entity.addController(this, node);
            binding = node;

            components.add(binding);
        }

        return binding;
    }

    /**
     * Linear scan that returns the first match, or null if none. Sorting is not used for lookup.
     */
    public final RenderObject findObject(int objectId) {
        RenderObject obj = null;

		/*Search for object with specified id*/
        int cnt = objects.size();
        for (int i = 0; i < cnt; ++i) {
            if (((RenderObject) objects.get(i)).id == objectId) {
                obj = (RenderObject) objects.get(i);
                break;
            }
        }

        return obj;
    }

    /**
     * Same ordering rule as addObject; the mesh is required by tick for any object with handles.
     */
    public final void addObjectWithMatrix(int id, Camera camera) {
        RenderObject obj = new RenderObject(id);
        obj.setCamera(camera);
        objects.add(obj);

        Collections.sort(objects);
    }
}
